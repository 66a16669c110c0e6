package app.ads;

import android.content.Context;

import common.InstanceHolder;
import consent.ConsentComponent;
import consent.ConsentInformationImpl;
import consent.ConsentInformationProvider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the consent information taken from the context's component when constructed.
 */
public final class ConsentManager {
    public static volatile ConsentManager instance;
    public static final InstanceHolder lock = new InstanceHolder(6);
    public final ConsentInformationImpl consentInfo;

    public ConsentManager(Context context) {
        // The provider must return a ConsentInformationImpl or the cast throws; a null result
        // fails the check below.
        Object obtainedObject = ((ConsentInformationProvider) ConsentComponent.get(context).consentInformationProvider).get();

        ConsentInformationImpl consentInformation = (ConsentInformationImpl) obtainedObject;

        Intrinsics.checkNotNullExpressionValue(consentInformation, "getConsentInformation(...)");
        this.consentInfo = consentInformation;
    }
}
