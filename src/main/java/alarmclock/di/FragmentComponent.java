/*
 * Fragment-level component built by ScreenComponent's fragment builder. It holds only its parent
 * activity component and forwards the view-model factory request to it. Each request goes through
 * createScreenFactory, which builds a fresh factory rather than returning a stored one.
 */
package alarmclock.di;

import app.screens.HomeFragmentInjector;
import app.ui.ListFragmentInjector;
import app.ui.RecyclerFragmentInjector;
import app.ui.UiMarker;
import app.ui.ActionMarker;
import intro.GeneratedComponent;
import intro.IntroMarker;
import app.ui.MyAlarmFragmentInjector;
import app.ui.MySleepFragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentComponent implements HomeFragmentInjector, ListFragmentInjector, RecyclerFragmentInjector, UiMarker, ActionMarker, GeneratedComponent, IntroMarker, MyAlarmFragmentInjector, MySleepFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.components.FragmentComponent {
    /**
     * Set once by the builder, which always passes its own ScreenComponent, so it is never null on
     * that path.
     */
    public final ScreenComponent parent;

    public FragmentComponent(ScreenComponent parent) {
        this.parent = parent;
    }

    /** Fragments share the view-model factory of their activity. */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return this.parent.createScreenFactory();
    }
}
