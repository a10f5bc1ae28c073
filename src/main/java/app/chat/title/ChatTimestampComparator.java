package app.chat.title;

import com.dordevex.neuroverse.model.ChatList;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ChatTimestampComparator implements Comparator {
    // newest first
    @Override
    public final int compare(Object obj, Object obj2) {
        // obj2 comes first to reverse the order; both arguments must be ChatList.
        return ComparisonsKt.compareValues(((ChatList) obj2).getTimestamp(), ((ChatList) obj).getTimestamp());
    }
}
