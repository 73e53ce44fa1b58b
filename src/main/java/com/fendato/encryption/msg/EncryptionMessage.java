/*
 * Defines a chat message content, registered under the tag "RC:EncryMsg", that carries three
 * strings: content is the text shown in the bubble, encryContent is the hidden text, and encryMsg
 * is the code a reader must type to reveal it. encode and the byte[] constructor turn the three
 * fields into UTF-8 JSON and back. writeToParcel and the Parcel constructor, reached through
 * CREATOR, move the same fields across a Parcel. Each pair must agree on its keys or its field
 * order, or a round trip will not restore the same values.
 */
package com.fendato.encryption.msg;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:EncryMsg",
        flag = 3)
public class EncryptionMessage extends MessageContent {

    /**
     * 解密密码
     */
    private String encryMsg;

    /**
     * 加密的消息内容
     */
    private String encryContent;
    /**
     * 消息内容
     */
    private String content;

    /**
     * Arguments come in the order content, encryContent, encryMsg, which differs from the field
     * declarations, so callers must not pass them in field order.
     */
    public EncryptionMessage(String content, String encryContent, String encryMsg) {
        this.encryMsg = encryMsg;
        this.encryContent = encryContent;
        this.content = content;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();

        try {

            // A null field adds no key, because org.json removes a mapping whose value is null;
            // the byte[] constructor then leaves that field null.
            jsonObj.put("content", getContent());
            jsonObj.put("encryContent", getEncryContent());
            jsonObj.put("encryMsg", getEncryMsg());


        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());


        }

        try {
            // Null is returned only when UTF-8 is reported as unsupported.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    public EncryptionMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        try {
            JSONObject jsonObj = new JSONObject(jsonStr);


            // Each field is set only when its key is present, so a missing key leaves the field
            // null; optString turns a non-string value such as 5 into "5".
            if (jsonObj.has("content")) {
                setContent(jsonObj.optString("content"));
            }
            if (jsonObj.has("encryContent")) {
                setEncryContent(jsonObj.optString("encryContent"));
            }
            if (jsonObj.has("encryMsg")) {
                setEncryMsg(jsonObj.optString("encryMsg"));
            }


        } catch (JSONException e) {

            Log.d("JSONException", e.getMessage());
        }

    }

    public static final Parcelable.Creator<EncryptionMessage> CREATOR = new Parcelable.Creator<EncryptionMessage>() {

        @Override
        public EncryptionMessage createFromParcel(Parcel source) {
            return new EncryptionMessage(source);
        }

        @Override
        public EncryptionMessage[] newArray(int size) {
            return new EncryptionMessage[size];
        }

    };

    /**
     * Reads in the order content, encryContent, encryMsg, which must match writeToParcel exactly
     * because Parcel values carry no names.
     */
    public EncryptionMessage(Parcel in) {

        setContent(ParcelUtils.readFromParcel(in));


        setEncryContent(ParcelUtils.readFromParcel(in));
        setEncryMsg(ParcelUtils.readFromParcel(in));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        ParcelUtils.writeToParcel(dest, getContent());


        ParcelUtils.writeToParcel(dest, getEncryContent());
        ParcelUtils.writeToParcel(dest, getEncryMsg());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getEncryMsg() {
        return encryMsg;
    }

    public void setEncryMsg(String encryMsg) {
        this.encryMsg = encryMsg;
    }

    public String getEncryContent() {
        return encryContent;
    }

    public void setEncryContent(String encryContent) {
        this.encryContent = encryContent;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
