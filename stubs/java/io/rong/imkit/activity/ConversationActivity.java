/**
 * Stand-in for RongCloud IMKit 2.x (not served; its cloud cannot be had): the chat screen RongIM.startConversation
 * opens (extras {@code conversationType}, {@code targetId}, {@code title}). Its title is the given one, else the
 * target's name from the user info cache or provider; the chat itself is a {@link ConversationFragment}.
 */
package io.rong.imkit.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class ConversationActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String targetId = getIntent().getStringExtra("targetId");
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            UserInfo user = RongIM.getInstance().getUserInfo(targetId);
            title = user != null && user.getName() != null ? user.getName() : targetId;
        }
        setTitle(title);
        if (savedInstanceState == null) {
            String type = getIntent().getStringExtra("conversationType");
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, ConversationFragment.newInstance(
                    type == null ? Conversation.ConversationType.PRIVATE : Conversation.ConversationType.valueOf(type),
                    targetId)).commitNow();
        }
    }
}
