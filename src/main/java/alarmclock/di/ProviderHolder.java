package alarmclock.di;

import androidx.lifecycle.ViewModel;
import app.alarm2.AlarmViewModel;
import app.alarm2.SleepMusicViewModel;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;

/**
 * Both provider fields are mutable and stay null until assigned.
 */
public final class ProviderHolder implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent, ViewModelComponent {
    public SwitchingProvider firstProvider;
    public SwitchingProvider secondProvider;

    /**
     * The view-model component of one view model: the alarm view model from the first provider,
     * the sleep-music view model from the second, keyed by class name.
     */
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        Map<String, Provider<ViewModel>> map = new HashMap<>();
        map.put(AlarmViewModel.class.getName(), (Provider) this.firstProvider);
        map.put(SleepMusicViewModel.class.getName(), (Provider) this.secondProvider);
        return LazyClassKeyMap.of(map);
    }

    /** No view model of the app is assisted-injected. */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
