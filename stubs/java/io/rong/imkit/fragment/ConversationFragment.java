/**
 * Stand-in for RongCloud IMKit 2.x (not served; its cloud cannot be had): one conversation. Title ({@code rc_title}),
 * the rows ({@code rc_list}: the current user's messages with the target, each drawn by the provider registered for
 * its content class, sent ones on the right) and the plugin bar ({@code rc_extension}). A tap or long press on a row
 * goes to its provider. Open chats reload whenever the message store changes.
 */
package io.rong.imkit.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendato.encryption.R;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider.MessageProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The row layout here reads only centerInHorizontal from a provider's ProviderTag; showPortrait
 * and showProgress are ignored, so no row shows the sender's portrait or a sending progress, while
 * the real kit draws these when the tag asks for them.
 */
public class ConversationFragment extends Fragment {
    private static final Set<ConversationFragment> OPEN = new HashSet<>();
    private final List<Message> rows = new ArrayList<>();
    private final List<MessageProvider> viewTypes = new ArrayList<>();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new Rows();
    private RecyclerView list;
    private RongExtension extension;

    public static ConversationFragment newInstance(Conversation.ConversationType type, String targetId) {
        ConversationFragment f = new ConversationFragment();
        Bundle args = new Bundle();
        args.putString("conversationType", type.name());
        args.putString("targetId", targetId);
        f.setArguments(args);
        return f;
    }

    /** Reloads every open chat from the message store (main thread). */
    public static void refreshOpen() {
        for (ConversationFragment f : new ArrayList<>(OPEN)) f.refresh();
    }

    private Conversation.ConversationType getConversationType() {
        return Conversation.ConversationType.valueOf(requireArguments().getString("conversationType"));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.rc_fragment_conversation, container, false);
        ((TextView) root.findViewById(R.id.rc_title)).setText(requireActivity().getTitle());
        list = root.findViewById(R.id.rc_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        extension = root.findViewById(R.id.rc_extension);
        extension.setConversation(this, getConversationType(), requireArguments().getString("targetId"));
        OPEN.add(this);
        refresh();
        return root;
    }

    @Override
    public void onDestroyView() {
        OPEN.remove(this);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!extension.onActivityPluginResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void refresh() {
        rows.clear();
        for (Message m : RongIM.getInstance().getHistoryMessages(getConversationType(), requireArguments().getString("targetId"))) {
            if (RongIM.getMessageTemplate(m.getContent().getClass()) != null) rows.add(m);
        }
        adapter.notifyDataSetChanged();
        if (!rows.isEmpty()) list.scrollToPosition(rows.size() - 1);
    }

    private class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            MessageProvider p = RongIM.getMessageTemplate(rows.get(position).getContent().getClass());
            if (!viewTypes.contains(p)) viewTypes.add(p);
            return viewTypes.indexOf(p);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout row = new FrameLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad / 2, pad, pad / 2);
            row.addView(viewTypes.get(viewType).newView(parent.getContext(), row));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final Message m = rows.get(position);
            final MessageProvider p = viewTypes.get(holder.getItemViewType());
            final UIMessage ui = UIMessage.obtain(m);
            final View v = ((ViewGroup) holder.itemView).getChildAt(0);
            ProviderTag tag = p.getClass().getAnnotation(ProviderTag.class);
            v.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    tag != null && tag.centerInHorizontal() ? Gravity.CENTER_HORIZONTAL
                            : m.getMessageDirection() == Message.MessageDirection.SEND ? Gravity.END : Gravity.START));
            p.bindView(v, position, m.getContent(), ui);
            View.OnClickListener click = x -> p.onItemClick(v, position, m.getContent(), ui);
            View.OnLongClickListener longClick = x -> {
                p.onItemLongClick(v, position, m.getContent(), ui);
                return true;
            };
            for (View target : new View[]{holder.itemView, v}) {
                target.setOnClickListener(click);
                target.setOnLongClickListener(longClick);
            }
        }
    }
}
