/*
 * Wraps one captured c_2 so that a Function2 call with a Composer and an Integer draws it through
 * a UserDataScreenKt function chosen by caseIndex, returning that function's result as is. The
 * index and the node are final, so each instance keeps routing to the same function on every call.
 */
package com.dordevex.neuroverse.ui.screens;

import androidx.compose.runtime.Composer;

import app.norrerel.c_2;

import kotlin.jvm.functions.Function2;

/**
 * Two-argument callback drawing one captured c_2. Indexes 0 to 6 each pick one node function, and
 * every other index runs nodeBadge. p1 must be the Composer and p2 an Integer.
 */
final public class UserDataComposable implements Function2 {
    public final int caseIndex;
    public final c_2 content;

    /**
     * Neither argument is checked here, so a null content is handed on to whichever function the
     * index selects.
     */
    public UserDataComposable(c_2 content, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = content;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        int caseIndex = this.caseIndex;
        c_2 content = this.content;

        // An index outside 0 to 6 is not rejected. For example, 7, 9 or -1 all skip the numbered
        // cases and run nodeBadge.
        switch (caseIndex) {
            case 0: {
                // Every case casts p1 itself, so a p1 that is not a Composer throws
                // ClassCastException whichever index is chosen.
                Composer composer = (Composer) p1;
                return UserDataScreenKt.nodeHeader(
                        content,
                        composer,
                        (Integer) (p2)
                );
            }
            case 1: {
                Composer composer = (Composer) p1;
                return UserDataScreenKt.nodeSummary(
                        content,
                        composer,
                        (Integer) (p2)
                );
            }
            case 2: {
                Composer composer = (Composer) p1;
                return UserDataScreenKt.nodeDetails(
                        content,
                        composer,
                        (Integer) (p2)
                );
            }
            case 3: {
                Composer composer = (Composer) p1;
                return UserDataScreenKt.nodeValue(
                        content,
                        composer,
                        (Integer) (p2)
                );
            }

            case 4: {
                Composer composer = (Composer) p1;
                return UserDataScreenKt.nodeActions(
                        content,
                        composer,
                        (Integer) (p2)
                );
            }

            // Cases 5 to 7 pass the same arguments as cases 0 to 4, just without the local
            // variable.
            case 5:
                return UserDataScreenKt.nodeFooter(content, (Composer) p1, (Integer) p2);
            case 6:

                return UserDataScreenKt.nodeLabel(content, (Composer) p1, (Integer) p2);
            default:
                // The catch-all branch, which also receives every negative index.
                return UserDataScreenKt.nodeBadge(content, (Composer) p1, (Integer) p2);

        }
    }
}
