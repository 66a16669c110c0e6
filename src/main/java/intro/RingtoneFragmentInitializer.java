/*
 * Supplies two lazily computed values for an IntroRingtoneSetFragment, chosen by $r8$classId: with
 * 0 the NewAlarmViewModel from the hosting activity's store, and with any other value an
 * IntroRingtoneSetBinding over a newly inflated layout. The binding needs a RecyclerView and a
 * TextView child. It keeps the RecyclerView and the ConstraintLayout root, and throws naming the
 * first id not found.
 */
package intro;


import androidx.viewbinding.ViewBindings;
import app.alarm2.NewAlarmViewModel;
import databinding.IntroRingtoneSetBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import com.norsadex.sleep.intro.IntroRingtoneSetFragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class RingtoneFragmentInitializer implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ IntroRingtoneSetFragment f$0;

    public /* synthetic */ RingtoneFragmentInitializer(IntroRingtoneSetFragment introRingtoneSetFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = introRingtoneSetFragment;
    }

    @Override // S6.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                final IntroRingtoneSetFragment introRingtoneSetFragment = this.f$0;
                Intrinsics.checkNotNullParameter(introRingtoneSetFragment, "this$0");
                // The activity's store, factory and default creation extras all come from the same
                // owner, so the view model is found or created there and lives as long as that
                // activity, not this fragment.
                FragmentActivity viewModelOwner = introRingtoneSetFragment.requireActivity();
                ViewModelStore viewModelStore = viewModelOwner.getViewModelStore();
                ViewModelProvider.Factory viewModelFactory = viewModelOwner.getDefaultViewModelProviderFactory();
                CreationExtras defaultExtras = viewModelOwner.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullParameter(viewModelFactory, "factory");
                ViewModelProvider nz = new ViewModelProvider(viewModelStore, viewModelFactory, defaultExtras);
                // The key is the default-key prefix plus the qualified class name; the other intro
                // initializers build the same key, so they share the instance within one activity.
                final KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(NewAlarmViewModel.class);
                String qualifiedName = orCreateKotlinClass.getQualifiedName();
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                return (NewAlarmViewModel) nz.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(orCreateKotlinClass));
            default:
                IntroRingtoneSetFragment introRingtoneSetFragment2 = this.f$0;
                Intrinsics.checkNotNullParameter(introRingtoneSetFragment2, "this$0");
                // Each call inflates a fresh view tree and returns a new binding; nothing is
                // cached here.
                View viewInflate = introRingtoneSetFragment2.getLayoutInflater().inflate(2131558491, (ViewGroup) null, false);
                // i starts at the RecyclerView's id and moves to the TextView's id only after the
                // RecyclerView is found, so the message names the first missing view.
                int i = 2131362570;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, 2131362570);
                if (recyclerView != null) {
                    i = 2131362731;
                    if (((TextView) ViewBindings.findChildViewById(viewInflate, 2131362731)) != null) {
                        return new IntroRingtoneSetBinding((ConstraintLayout) viewInflate, recyclerView);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
        }
    }
}
