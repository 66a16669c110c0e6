package intro;


import androidx.viewbinding.ViewBindings;
import app.alarm2.NewAlarmViewModel;
import binding.IntroRingtoneSetBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.c0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.norsadex.sleep.intro.IntroRingtoneSetFragment;
import com.google.android.gms.internal.ads.Nz;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lazy initializer for IntroRingtoneSetFragment. Case 0 returns NewAlarmViewModel, and any other
 * value returns IntroRingtoneSetBinding.
 */
public final /* synthetic */ class RingtoneFragmentInitializer implements S6.Function0 {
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
                // Resolved through Q()'s store and factory, so fragments using that owner share
                // the instance.
                FragmentActivity viewModelOwner = introRingtoneSetFragment.Q();
                c0_2 viewModelStore = viewModelOwner.f();
                a0_2 viewModelFactory = viewModelOwner.d();
                s0.c_2 defaultExtras = viewModelOwner.e();
                Intrinsics.checkNotNullParameter(viewModelFactory, "factory");
                Nz nz = new Nz(viewModelStore, viewModelFactory, defaultExtras);
                final T6.d_2 orCreateKotlinClass = T6.q_2.a(NewAlarmViewModel.class);
                String qualifiedName = com.facebook.appevents.h_2.f(orCreateKotlinClass);
                // A missing qualified name means a local or anonymous class, which is rejected
                // before lookup.
                if (qualifiedName == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // Standard default key, so default lookups elsewhere return this same instance.
                return (NewAlarmViewModel) nz.l(orCreateKotlinClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            default:
                IntroRingtoneSetFragment introRingtoneSetFragment2 = this.f$0;
                Intrinsics.checkNotNullParameter(introRingtoneSetFragment2, "this$0");
                // Inflated with no parent.
                View viewInflate = introRingtoneSetFragment2.l().inflate(2131558491, (ViewGroup) null, false);
                // i holds the id under check, so the error names the first missing view.
                int i = 2131362570;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, 2131362570);
                if (recyclerView != null) {
                    i = 2131362731;
                    // The text view must exist but is not kept.
                    if (((TextView) ViewBindings.findChildViewById(viewInflate, 2131362731)) != null) {
                        return new IntroRingtoneSetBinding((ConstraintLayout) viewInflate, recyclerView);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
        }
    }
}
