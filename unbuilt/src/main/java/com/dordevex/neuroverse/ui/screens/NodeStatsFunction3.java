/*
 * Binds a NodeStats to a three-argument composable. Depending on kind, it forwards the stats with
 * a receiver, a Composer and unboxed changed flags to one of six UserDataScreenKt content helpers.
 * Kinds 0, 4 and the default take a z_2 as first argument and kinds 1 to 3 take an ItemScope, so
 * the caller must pass the receiver type that matches the kind.
 */
package com.dordevex.neuroverse.ui.screens;

import androidx.compose.runtime.Composer;

import com.dordevex.neuroverse.model.NodeStats;

import lazy.ItemScope;

import lambdas.ComposableLambda3;

public final class NodeStatsFunction3 implements ComposableLambda3 {
    public final int kind;
    public final NodeStats stats;

    /**
     * Only stats and kind are captured; the receiver and Composer are supplied fresh on each
     * invoke.
     */
    public NodeStatsFunction3(NodeStats stats, int kind) {
        this.kind = kind;
        this.stats = stats;
    }

    @Override // lambdas.ComposableLambda3
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 0: {
                // The first argument is cast inside each branch, so a wrong receiver type throws
                // ClassCastException only when that branch runs.
                androidx.compose.foundation.layout.z_2 layoutScope = (androidx.compose.foundation.layout.z_2) first;
                Composer composer = (Composer) second;
                // Every branch unboxes the changed Integer, so a null third throws
                // NullPointerException.
                int changed = ((Integer) third).intValue();
                return UserDataScreenKt.statsColumnContent(this.stats, layoutScope, composer, changed);
            }
            case 1: {
                ItemScope itemScope = (ItemScope) first;
                Composer composer = (Composer) second;
                int changed = ((Integer) third).intValue();
                return UserDataScreenKt.statsItemContent(this.stats, itemScope, composer, changed);
            }
            case 2: {
                ItemScope itemScope = (ItemScope) first;
                Composer composer = (Composer) second;
                int changed = ((Integer) third).intValue();
                return UserDataScreenKt.statsListItemContent(this.stats, itemScope, composer, changed);
            }
            case 3: {
                ItemScope itemScope = (ItemScope) first;
                Composer composer = (Composer) second;
                int changed = ((Integer) third).intValue();
                return UserDataScreenKt.statsDetailItemContent(this.stats, itemScope, composer, changed);
            }
            case 4: {
                androidx.compose.foundation.layout.z_2 layoutScope = (androidx.compose.foundation.layout.z_2) first;
                Composer composer = (Composer) second;
                int changed = ((Integer) third).intValue();
                return UserDataScreenKt.statsSectionContent(this.stats, layoutScope, composer, changed);
            }
            // Kind 5 and any out-of-range kind, such as -1 or 9, reach statsGroupContent.
            default: {
                androidx.compose.foundation.layout.z_2 layoutScope = (androidx.compose.foundation.layout.z_2) first;
                Composer composer = (Composer) second;
                int changed = ((Integer) third).intValue();
                return UserDataScreenKt.statsGroupContent(this.stats, layoutScope, composer, changed);
            }
        }
    }
}
