/*
 * Wraps one Context and serves several roles depending on the method called. It assembles a
 * TransportComponent graph, answers package and instant-app queries, supplies the
 * ConnectivityManager through get and, as a LoaderFactory, builds a loader chosen by mode. Every
 * method reads the context field, which only the two-argument constructor sets. The no-argument
 * constructor leaves it null with mode 3, and buildComponent throws IllegalStateException in that
 * case.
 */
package app.component;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.Process;

import factories.InstanceFactory;
import factories.PairFactory;

import inject.ObjectProvider;

import loader.ContextLoader;
import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.ResourceLoader;

import memo.Memoizer;

import provider.ValueProvider;

import schedule.ScheduleFactory;

import transport.CompositeModule;
import transport.ConfigModule;
import transport.DefaultModule;
import transport.TransportComponent;

import versions.PlatformVersion;

import work.WorkFactory;
import work.WorkSetupFactory;

public final class AppComponent implements LoaderFactory, ValueProvider {
    /**
     * Mode 1 makes create return a ResourceLoader; any other value, including 0 from
     * AppComponentHolder and the default 3, gives a ContextLoader.
     */
    public final int mode;
    public Context context;

    public AppComponent() {
        this.mode = 3;
    }

    public AppComponent(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    public TransportComponent buildComponent() {
        if (this.context != null) {
            TransportComponent component = new TransportComponent();
            // Each provider is built from earlier ones, so the order matters: the context factory
            // comes before the pair, wrapped and shared providers, and those come before the
            // runtime provider.
            component.defaultProvider = Memoizer.memoize(DefaultModule.INSTANCE);
            InstanceFactory contextFactory = new InstanceFactory(3, this.context);
            component.contextFactory = contextFactory;
            component.contextPairProvider = Memoizer.memoize(new PairFactory(contextFactory, new InstanceFactory(0, contextFactory), 0));
            InstanceFactory componentContextFactory = component.contextFactory;
            component.wrappedContextFactory = new InstanceFactory(2, componentContextFactory);
            ObjectProvider contextProvider = Memoizer.memoize(new InstanceFactory(1, componentContextFactory));
            InstanceFactory wrappedContextFactory = component.wrappedContextFactory;
            component.sharedProvider = Memoizer.memoize(new PairFactory(wrappedContextFactory, contextProvider, 1));
            // This one CompositeModule instance is shared by the schedule, work and work-setup
            // factories below.
            CompositeModule compositeModule = new CompositeModule(component.contextFactory, component.sharedProvider, new ConfigModule(1), 1);
            component.runtimeProvider = Memoizer.memoize(new CompositeModule(new ScheduleFactory(component.defaultProvider, component.contextPairProvider, compositeModule, component.sharedProvider, component.sharedProvider), new WorkFactory(component.contextFactory, component.contextPairProvider, component.sharedProvider, compositeModule, component.defaultProvider, component.sharedProvider, component.sharedProvider), new WorkSetupFactory(component.defaultProvider, component.sharedProvider, compositeModule, component.sharedProvider), 0));
            return component;
        }
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
    }

    public ApplicationInfo loadApplicationInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public PackageInfo loadPackageInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    /**
     * When the caller has this app's own uid, InstantApps decides from the own context. For any
     * other caller, PackageManager is asked about the package name of the calling uid. The result
     * is false when the platform lacks instant-app support or the uid has no name.
     */
    public boolean isCallerInstantApp() {
        int callingUid = Binder.getCallingUid();
        int myUid = Process.myUid();
        Context context = this.context;
        if (callingUid == myUid) {
            return InstantApps.isInstantApp(context);
        }
        if (PlatformVersion.supportsInstantApps()) {
            String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid != null) {
                return context.getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }

    @Override
    public Object get() {
        // Looks up the system connectivity service and casts it to ConnectivityManager.
        return (ConnectivityManager) this.context.getSystemService("connectivity");
    }

    @Override
    public Loader create(LoaderRegistry registry) {
        switch (this.mode) {
            case 1:
                return new ResourceLoader(this.context, registry.build(Integer.class, AssetFileDescriptor.class));
            default:
                return new ContextLoader(this.context, 1);
        }
    }
}
