/*
 * Packages one of two deferred actions as a no-argument callback: loading a model through the
 * model loading screen (kind 0) or applying settings through the settings screen (kind 1). Both
 * actions share a launch scope, a context and one MutableState. The two untyped fields are cast
 * back to their kind's types only in invoke(), so the constructor used decides both the action and
 * how those fields are read.
 */
package com.dordevex.neuroverse.activity;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.MutableState;

import async.LaunchScope;

import com.dordevex.neuroverse.ui.screens.SettingsScreenKt;
import com.dordevex.neuroverse.viewModel.ModelScreenViewModel;

import kotlin.jvm.functions.Function0;

/**
 * No-argument factory with two behaviours. $modelPropsFile and $navController hold a view model
 * and an activity for kind 0, and two further MutableState states for kind 1.
 */
public final class ModelScreenFactoryLambda implements Function0 {
    // selects which wrapped call invoke() makes
    public final int $content$;
    public final Context $context;
    public final Object $modelPropsFile;
    public final Object $navController;
    public final LaunchScope $state;
    public final MutableState $stateHolder;

    /**
     * Kind 0: the view model goes into $modelPropsFile and the activity into $navController,
     * whatever those field names suggest.
     */
    public ModelScreenFactoryLambda(MutableState stateHolder, LaunchScope scope, ModelScreenViewModel viewModel, Context context, Activity activity) {
        this.$content$ = 0;
        this.$stateHolder = stateHolder;
        this.$state = scope;
        this.$modelPropsFile = viewModel;
        this.$context = context;
        this.$navController = activity;
    }

    /**
     * Kind 1: the argument order differs from the kind 0 constructor, with the scope first and the
     * context second.
     */
    public ModelScreenFactoryLambda(LaunchScope scope, Context context, MutableState stateHolder, MutableState firstState, MutableState secondState) {
        this.$content$ = 1;
        this.$state = scope;
        this.$context = context;
        this.$stateHolder = stateHolder;
        this.$modelPropsFile = firstState;
        this.$navController = secondState;
    }

    @Override
    public final Object invoke() {
        switch (this.$content$) {
            case 0:
                return ModelLoadingActivityKt.loadModel(this.$stateHolder, this.$state, (ModelScreenViewModel) this.$modelPropsFile, this.$context, (Activity) this.$navController);
            // Any kind other than 0 applies settings and casts both untyped fields to
            // MutableState.
            default:
                return SettingsScreenKt.applySettings(this.$state, this.$context, this.$stateHolder, (MutableState) this.$modelPropsFile, (MutableState) this.$navController);
        }
    }
}
