package app.chat.title;

import com.dordevex.neuroverse.model.ChatList;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ChatTimestampComparator implements Comparator<ChatList> {
    // newest first
    @Override
    public final int compare(ChatList obj, ChatList obj2) {
        // obj2 comes first to reverse the order.
        return ComparisonsKt.compareValues(obj2.getTimestamp(), obj.getTimestamp());
    }
}
