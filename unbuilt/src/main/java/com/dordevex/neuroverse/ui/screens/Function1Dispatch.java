/*
 * Routes a one-argument callback to one of three UserDataScreenKt handlers, each given the single
 * captured object and the argument. Index 0 pairs NodeStats with an f0_2 for nodeStatsItems. Index
 * 1 pairs a Function1 with a c_2 node for onNodePicked. Any other index pairs a
 * UserDataViewerViewModel with a c_2 node for onViewerNodeSelected.
 */
package com.dordevex.neuroverse.ui.screens;

import com.dordevex.neuroverse.model.NodeStats;
import com.dordevex.neuroverse.viewModel.userdata.UserDataViewerViewModel;

import b0.f0_2;

import kotlin.jvm.functions.Function1;

import app.norrerel.c_2;

final public class Function1Dispatch implements Function1 {
    public final int caseIndex;
    public final Object captured;

    public Function1Dispatch(int caseIndex, Object captured) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public Object invoke(Object p1) {
        int caseIndex = this.caseIndex;
        Object captured = this.captured;
        // captured is cast per case, so a value that does not match the index throws
        // ClassCastException when invoked, not when built.
        switch (caseIndex) {
            case 0: {
                NodeStats stats = (NodeStats) captured;
                f0_2 Popup = (f0_2) p1;
                return UserDataScreenKt.nodeStatsItems(stats, Popup);
            }
            case 1: {
                Function1 showNodePicker = (Function1) captured;
                c_2 it = (c_2) p1;
                return UserDataScreenKt.onNodePicked(showNodePicker, it);
            }
            default: {
                UserDataViewerViewModel vm = (UserDataViewerViewModel) captured;
                c_2 it = (c_2) p1;
                return UserDataScreenKt.onViewerNodeSelected(vm, it);
            }
        }

    }
}
