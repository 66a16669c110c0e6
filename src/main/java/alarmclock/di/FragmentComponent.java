package alarmclock.di;

import screens.ScreenFragmentInjector;
import ui.UiEntryPoint;
import ui.UiComponent;
import app.ui.UiMarker;
import app.ui.ActionMarker;
import intro.IntroInjector;
import intro.IntroMarker;

/**
 * Fragment-level component that holds only the screen component that created it and adds no state.
 */
public final class FragmentComponent implements ScreenFragmentInjector, UiEntryPoint, UiComponent, UiMarker, ActionMarker, IntroInjector, IntroMarker, B6.b_2, E6.a {
    public final ScreenComponent parent;

    public FragmentComponent(ScreenComponent parent) {
        this.parent = parent;
    }
}
