/*
 * A single Provider class builds every object in the graph, chosen by two integers: a group
 * selector and an ID within that group. Dependencies are fetched through AppComponent's provider
 * fields when get() runs. So a repository built here triggers its DAO providers, which in turn
 * trigger the database provider. Reuse depends on the wrapper: AppComponent's DoubleCheck wrappers
 * build each data source once, while this class builds a new object on every call.
 */
package alarmclock.di;

import app.alarm.task.RingtoneDao;

import app.alarm2.AlarmRepository;
import app.alarm2.AlarmViewModel;
import app.alarm2.MusicRepository;
import app.alarm2.SleepMusicViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.alarm.db.AlarmDao;

import app.sleepdata.DaoHolder;

import kotlin.jvm.internal.Intrinsics;

import com.norsadex.sleep.database.AlarmDatabase;
import com.norsadex.sleep.utils.MyApplication;

public final class SwitchingProvider implements Provider {
    public final AppComponent appComponent;
    public final int providerId;
    public final int switchId;

    /**
     * Both integers are fixed at construction; an ID that matches no case is only detected when
     * get() runs.
     */
    public SwitchingProvider(AppComponent appComponent, int providerId, int switchId) {
        this.switchId = switchId;
        this.appComponent = appComponent;
        this.providerId = providerId;
    }

    @Override
    public final Object get() {
        Object obj;
        // switchId 0 builds data sources; any other value builds view models.
        switch (this.switchId) {
            case 0:
                switch (this.providerId) {
                    case 0:
                        // Provider ID = 0
                        MyApplication myApplication = (MyApplication) ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.appComponent.module);
                        Preconditions.checkNotNullFromProvides(myApplication);
                        Provider provider = this.appComponent.alarmDaoProvider;
                        AlarmDao alarmDao = (AlarmDao) provider.get();
                        Provider provider2 = this.appComponent.ringtoneDaoProvider;
                        RingtoneDao ringtoneDao = (RingtoneDao) provider2.get();
                        // These checks throw if either DAO provider returned null, before the
                        // repository is constructed.
                        Intrinsics.checkNotNullParameter(alarmDao, "alarmDao");
                        Intrinsics.checkNotNullParameter(ringtoneDao, "ringtoneDao");
                        AlarmRepository alarmRepository = new AlarmRepository(myApplication, alarmDao, ringtoneDao);
                        obj = alarmRepository;
                        break;
                    case 1:
                        // Provider ID = 1
                        Provider provider3 = this.appComponent.databaseProvider;
                        Object object = provider3.get();
                        AlarmDatabase alarmDatabase = (AlarmDatabase) object;
                        Intrinsics.checkNotNullParameter(alarmDatabase, "database");
                        // checkNotNullFromProvides throws if the database returns a null DAO, so
                        // no null leaves this branch.
                        obj = alarmDatabase.alarmDao();
                        Preconditions.checkNotNullFromProvides(obj);
                        break;
                    case 2:
                        // Provider ID = 2
                        MyApplication myApplication2 = (MyApplication) ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.appComponent.module);
                        Preconditions.checkNotNullFromProvides(myApplication2);
                        // The database comes from AlarmDatabase's companion getInstance with the
                        // application; AppComponent's DoubleCheck wrapper calls this at most once
                        // per component.
                        obj = AlarmDatabase.Companion.getInstance(myApplication2);
                        break;
                    case 3:
                        // Provider ID = 3
                        Provider provider4 = this.appComponent.databaseProvider;
                        Object object3 = provider4.get();
                        AlarmDatabase alarmDatabase2 = (AlarmDatabase) object3;
                        Intrinsics.checkNotNullParameter(alarmDatabase2, "database");
                        obj = alarmDatabase2.ringtoneDao();
                        Preconditions.checkNotNullFromProvides(obj);
                        break;
                    case 4:
                        // Provider ID = 4
                        MyApplication myApplication3 = (MyApplication) ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.appComponent.module);
                        Preconditions.checkNotNullFromProvides(myApplication3);
                        Provider provider5 = this.appComponent.sleepSoundDaoProvider;
                        Object object4 = provider5.get();
                        // The sleep-sound DAO provider (case 5) yields a DaoHolder, which is the
                        // type MusicRepository takes.
                        DaoHolder daoHolder = (DaoHolder) object4;
                        Intrinsics.checkNotNullParameter(daoHolder, "sleepSoundDao");
                        MusicRepository musicRepository = new MusicRepository(myApplication3, daoHolder);
                        obj = musicRepository;
                        break;
                    case 5:
                        // Provider ID = 5
                        Provider provider6 = this.appComponent.databaseProvider;
                        Object object5 = provider6.get();
                        AlarmDatabase alarmDatabase3 = (AlarmDatabase) object5;
                        Intrinsics.checkNotNullParameter(alarmDatabase3, "database");
                        // The DAO read here is the one case 4 casts to DaoHolder.
                        obj = alarmDatabase3.sleepMusicDao();
                        Preconditions.checkNotNullFromProvides(obj);
                        break;
                    default:
                        // Throw AssertionError for unknown provider ID
                        AssertionError assertionError = new AssertionError(this.providerId);
                        throw assertionError;
                }
                break;
            default:
                switch (this.providerId) {
                    case 0:
                        // Provider ID = 0
                        MyApplication myApplication4 = (MyApplication) ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.appComponent.module);
                        Preconditions.checkNotNullFromProvides(myApplication4);
                        Provider provider7 = this.appComponent.alarmRepositoryProvider;
                        Object object6 = provider7.get();
                        AlarmRepository alarmRepository2 = (AlarmRepository) object6;
                        AlarmViewModel alarmViewModel = new AlarmViewModel(myApplication4, alarmRepository2);
                        obj = alarmViewModel;
                        break;
                    case 1:
                        // Provider ID = 1
                        MyApplication myApplication5 = (MyApplication) ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.appComponent.module);
                        Preconditions.checkNotNullFromProvides(myApplication5);
                        Provider provider8 = this.appComponent.sleepSoundRepositoryProvider;
                        Object object7 = provider8.get();
                        MusicRepository musicRepository2 = (MusicRepository) object7;
                        SleepMusicViewModel sleepMusicViewModel = new SleepMusicViewModel(myApplication5, musicRepository2);
                        obj = sleepMusicViewModel;
                        break;
                    default:
                        // Throw AssertionError for unknown provider ID
                        AssertionError assertionError2 = new AssertionError(this.providerId);
                        throw assertionError2;
                }
                break;
        }
        return obj;
    }
}
