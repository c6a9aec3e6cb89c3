package mahadevringtone.mahadevsound.guntone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.NativeAd;
import com.photovideotools.mahadevringtones.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.NativeAdCallbacks;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the screen's start button and names the activity that it starts. */
    private static String next(Activity activity) {
        activity.findViewById(R.id.btnStart).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void entreeShowsTheServedAdAndStartsGo() {
        NativeAd.serve("Title", "Social", "Body", "Install", "Sponsored");
        Mahadev_Entree entree = Robolectric.setupActivity(Mahadev_Entree.class);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, entree.nativeAdContainer.getChildCount());
        assertEquals("Title", text(entree, R.id.native_ad_title));
        assertEquals("Social", text(entree, R.id.native_ad_social_context));
        assertEquals("Body", text(entree, R.id.native_ad_body));
        assertEquals("Install", text(entree, R.id.native_ad_call_to_action));
        assertEquals("Sponsored", text(entree, R.id.sponsored_label));
        LinearLayout choices = entree.findViewById(R.id.ad_choices_container);
        assertTrue(choices.getChildAt(0) instanceof AdChoicesView);
        assertTrue(entree.findViewById(R.id.native_ad_title).hasOnClickListeners());
        assertTrue(entree.findViewById(R.id.native_ad_call_to_action).hasOnClickListeners());
        assertFalse(entree.findViewById(R.id.native_ad_body).hasOnClickListeners());

        assertEquals(GoActivity.class.getName(), next(entree));
    }

    @Test
    public void entreeStaysEmptyWithoutFill() {
        Mahadev_Entree entree = Robolectric.setupActivity(Mahadev_Entree.class);
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout container = entree.findViewById(R.id.native_ad_container);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void goToastsTheAdFailureAndStartsMain() {
        GoActivity go = Robolectric.setupActivity(GoActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Failed to load native ad: 2", ShadowToast.getTextOfLatestToast());
        assertThrows(NullPointerException.class, () -> new NativeAdCallbacks().onAdFailedToLoad(2));

        assertEquals(Mahadev_MainActivity.class.getName(), next(go));
    }
}
