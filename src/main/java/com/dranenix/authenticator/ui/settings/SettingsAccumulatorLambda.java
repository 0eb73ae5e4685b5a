/*
 * A two-argument function whose variant field chooses between two branches: rendering the settings
 * icon, or merging one context element into an accumulated task context.
 */
package com.dranenix.authenticator.ui.settings;

import base.VoidResult;

import composition.ComposeContext;

import coroutinecontext.CombinedTaskContext;
import coroutinecontext.EmptyTaskContext;
import coroutinecontext.TaskContext;
import coroutinecontext.TaskInterceptor;

import functions.TwoArgFunction;

import intrinsics.ParameterChecks;

import recomposition.ComposerKeys;

public final class SettingsAccumulatorLambda implements TwoArgFunction {
    public final int variant;

    public SettingsAccumulatorLambda() {
        // The no-argument constructor selects the context-merging branch.
        variant = 1;
    }

    public SettingsAccumulatorLambda(int i) {
        // The int argument is not read; this constructor always selects the icon branch.
        variant = 0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    // The casts fail at once if the caller passes anything other than a composer
                    // and a non-null Integer.
                    ComposeContext composer = (ComposeContext) obj;
                    ((Integer) obj2).getClass();
                    SettingsComposablesKt.SettingsIcon(ComposerKeys.updateChangedFlags(1), composer);
                    return VoidResult.INSTANCE;
                }
            default:
                {
                    // Folds an element into the accumulated context, keeping the interceptor outermost.
                    TaskContext acc = (TaskContext) obj;
                    TaskContext.Element element = (TaskContext.Element) obj2;
                    TaskContext result = element;
                    ParameterChecks.checkNotNull(acc, "acc");
                    ParameterChecks.checkNotNull(result, "element");
                    // Removing the element's key first lets a newer element replace an older one
                    // with the same key; if nothing else remains, the element alone is returned.
                    TaskContext minusKey = acc.minusKey(element.getKey());
                    EmptyTaskContext empty = EmptyTaskContext.INSTANCE;
                    if (minusKey != empty) {
                        TaskInterceptor.Key key = TaskInterceptor.Key.INSTANCE;
                        TaskInterceptor interceptor = minusKey.get(key);
                        if (interceptor == null) {
                            result = new CombinedTaskContext(element, minusKey);
                        } else {
                            TaskContext minusKey2 = minusKey.minusKey(key);
                            if (minusKey2 == empty) {
                                result = new CombinedTaskContext(interceptor, result);
                            } else {
                                result = new CombinedTaskContext(interceptor, new CombinedTaskContext(element, minusKey2));
                            }
                        }
                    }
                    return result;
                }
        }
    }
}
