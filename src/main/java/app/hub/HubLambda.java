/*
 * Composable body whose variant picks what it draws: 0 builds the version-info section from
 * device, app and contact data, and any other value shows the language selector. first and second
 * are untyped and cast per variant, so callers must pair them with the matching variant.
 */
package app.hub;

import B1.a_2;
import B1.c_2;
import B1.e_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import F.m_2;
import F.n_2;
import app.hub.ui2.HubUtils;
import app.locale.IntentUtils;
import java.util.List;
import ru.qualeza.hub.HubActivity;

public final class HubLambda implements e_2 {
    /**
     * 0 selects the version-info section; every other value selects the language selector.
     */
    public final int variant;
    /**
     * A HubActivity for variant 0, the current language String otherwise.
     */
    public final Object first;
    /**
     * A MutableState handed to StateSetter for variant 0, a c_2 callback for the language selector
     * otherwise.
     */
    public final Object second;

    public HubLambda(Object first, int variant, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object i(Object composerObject, Object changedFlags) {
        Composer composer = (Composer) composerObject;
        // Compose skip check: when the low two bits equal 2 and the composer allows skipping,
        // nothing is drawn and the whole group is skipped.
        if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            switch (this.variant) {
                case 0:
                    // Uses a string resource from the activity when LicenseChecker reports a
                    // zero-length device id; otherwise it concatenates the device name and the id.
                    String title = LicenseChecker.getDeviceId().length() == 0 ? ((HubActivity) this.first).getString(2131296258) : (String) LicenseChecker.deviceName$delegate.getValue() + "" + LicenseChecker.getDeviceId();
                    HubActivity hubActivity = (HubActivity) this.first;
                    String appVersion = hubActivity.appVersion();
                    Link buildSupportLink = HubUtils.buildSupportLink("example_support");
                    // Six contacts in fixed order; the last carries two links, each of the others
                    // exactly one.
                    List contacts = p1.l_2.g0(new Contact[]{new Contact("Telegram Example Channel", HubUtils.singletonListOf(HubUtils.buildSupportLink("example_channel"))), new Contact(IntentUtils.getLocalizedString(2131296484), HubUtils.singletonListOf(HubUtils.buildSupportLink("example_dev"))), new Contact(IntentUtils.getLocalizedString(2131296483), HubUtils.singletonListOf(HubUtils.buildSupportLink(""))), new Contact(IntentUtils.getLocalizedString(2131296485), HubUtils.singletonListOf(HubUtils.buildSupportLink("example_support"))), new Contact(IntentUtils.getLocalizedString(2131296486), HubUtils.singletonListOf(HubUtils.buildSupportLink("@example_partner"))), new Contact(IntentUtils.getLocalizedString(2131296482), p1.l_2.g0(new Link[]{HubUtils.buildSupportLink("example_support"), HubUtils.buildSupportLink("example_dev")}))});
                    composer.startReplaceGroup(1272580250);
                    Object DeviceInfoSupplier_ = composer.rememberedValue();
                    final Object dispatchAction_ = m_2.a;
                    // The DeviceInfoSupplier is built only while the remembered slot still equals
                    // m_2.a, then stored so later recompositions reuse the same instance.
                    if (DeviceInfoSupplier_ == dispatchAction_) {
                        DeviceInfoSupplier_ = new DeviceInfoSupplier(4);
                        composer.updateRememberedValue(DeviceInfoSupplier_);
                    }
                    a_2 onDismiss = (a_2) DeviceInfoSupplier_;
                    Object StateSetter_ = n_2.f(composer, false, 1272581575);
                    // StateSetter wraps the MutableState from second with argument 3 and is
                    // likewise built once and remembered.
                    if (StateSetter_ == dispatchAction_) {
                        StateSetter_ = new StateSetter((MutableState) this.second, 3);
                        composer.updateRememberedValue(StateSetter_);
                    }
                    c_2 toast_ = (c_2) StateSetter_;
                    composer.endReplaceGroup();

                    HubUtils.versionInfoSection(title, appVersion, buildSupportLink, contacts, onDismiss, toast_, null, composer, 1769856);
                    break;
                default:
                    String from = (String) this.first;
                    c_2 cont = (c_2) this.second;
                    HubUtils.languageSelector(from, cont, composer, 0);
                    break;
            }
        }
        return o1.l_2.a;
    }

}
