package app.di;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Lets fragments reach the activity component builder through this component.
 */
public abstract class BaseFragment implements ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    Vb.c_2.c_3,
    GeneratedComponent {
}
