/**
 * Stand-in for RongCloud IMLib 2.x (not served; its cloud cannot be had): a file message. The sender's copy has the
 * local file; sending sets the file URL to the uploaded copy, which a receiver downloads to get a local path.
 */
package io.rong.message;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:FileMsg", flag = 3)
public class FileMessage extends MessageContent {
    private String name;
    private long size;
    private String type;
    private String extra;
    private Uri localPath;
    private Uri fileUrl;

    private FileMessage() {
    }

    /** A file message for a file:// Uri: name, size and type (the extension) come from the file; null if none is there. */
    public static FileMessage obtain(Uri localUri) {
        FileMessage m = new FileMessage();
        File f = new File(localUri.getPath());
        if (!f.isFile()) return null;
        m.name = f.getName();
        m.size = f.length();
        m.setTypeFromName();
        m.localPath = localUri;
        return m;
    }

    /** As {@link #obtain(Uri)}. */
    public static FileMessage obtain(Context context, Uri uri) {
        return obtain(uri);
    }

    private void setTypeFromName() {
        int dot = name.lastIndexOf('.');
        type = dot < 0 ? "" : name.substring(dot + 1);
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public Uri getLocalPath() {
        return localPath;
    }

    public void setLocalPath(Uri localPath) {
        this.localPath = localPath;
    }

    public Uri getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(Uri fileUrl) {
        this.fileUrl = fileUrl;
    }

    @Override
    public byte[] encode() {
        try {
            return new JSONObject().put("name", name).put("size", size).put("type", type).put("extra", extra)
                    .put("localPath", str(localPath)).put("fileUrl", str(fileUrl)).toString().getBytes("UTF-8");
        } catch (JSONException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String str(Uri u) {
        return u == null ? null : u.toString();
    }

    private static Uri uri(String s) {
        return s == null ? null : Uri.parse(s);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, name);
        dest.writeLong(size);
        ParcelUtils.writeToParcel(dest, type);
        ParcelUtils.writeToParcel(dest, extra);
        ParcelUtils.writeToParcel(dest, str(localPath));
        ParcelUtils.writeToParcel(dest, str(fileUrl));
    }

    public static final Parcelable.Creator<FileMessage> CREATOR = new Parcelable.Creator<FileMessage>() {
        @Override
        public FileMessage createFromParcel(Parcel in) {
            FileMessage m = new FileMessage();
            m.name = ParcelUtils.readFromParcel(in);
            m.size = in.readLong();
            m.type = ParcelUtils.readFromParcel(in);
            m.extra = ParcelUtils.readFromParcel(in);
            m.localPath = uri(ParcelUtils.readFromParcel(in));
            m.fileUrl = uri(ParcelUtils.readFromParcel(in));
            return m;
        }

        @Override
        public FileMessage[] newArray(int size) {
            return new FileMessage[size];
        }
    };
}
