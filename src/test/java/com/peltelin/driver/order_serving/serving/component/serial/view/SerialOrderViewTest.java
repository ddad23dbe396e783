/*
 * Robolectric tests for SerialOrderView, driven through SerialOrderPresenter inside a
 * FragmentActivity. showOrder puts an order card with cancel and confirm buttons into the
 * container. Each test drives the card by button clicks, main-looper time, registered RPC replies
 * or encoded pushes. It then checks labels, card visibility, the confirmed oid, spoken text,
 * dialogs and toasts. setUp builds a fresh activity, container and presenter for every test.
 * tearDown clears the strive and refuse handlers, dismisses the loading dialog and destroys the
 * activity, so no state carries into the next test.
 */
package com.peltelin.driver.order_serving.serving.component.serial.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.didi.sdk.business.api.AppConfigService;
import com.didi.sdk.business.api.push.PushServiceStandIn;
import com.didi.sdk.business.core.broadorder.BroadOrderRepository;
import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didi.sdk.foundation.protobuf.AppPushMessageReq;
import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveSuccReq;
import com.didi.sdk.foundation.protobuf.PushMessageType;
import com.squareup.wire.Message;
import com.didi.sdk.business.core.broadorder.view.BroadOrderViewModel;
import com.didi.sdk.business.core.broadorder.view.view.BroadOrderButton;
import com.didichuxing.apollo.sdk.ApolloSdk;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.peltelin.driver.R;
import com.peltelin.driver.order_serving.serving.component.serial.presenter.SerialOrderPresenter;
import com.peltelin.driver.order_serving.serving.ordercache.NOrderCache;
import com.peltelin.driver.order_serving.serving.util.LoadingDialogUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import okio.ByteString;

@RunWith(RobolectricTestRunner.class)
public class SerialOrderViewTest {
    /**
     * Rebuilt in setUp for every test; hideLoadingAndDestroyDetachAndStopCountdown also swaps
     * container and presenter partway through.
     */
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;
    private FrameLayout container;
    private SerialOrderPresenter presenter;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        // The tests treat container.getChildAt(0) as the order card, whose visibility tells
        // whether an order is still on screen.
        presenter = new SerialOrderPresenter(activity, container);
    }

    @After
    public void tearDown() {
        // Handlers are registered through static RpcService calls, so they are cleared here;
        // otherwise one test's server reply would answer the next test's request.
        RpcService.register(BroadOrderRepository.METHOD_STRIVE, null);
        RpcService.register(BroadOrderRepository.METHOD_REFUSE, null);
        // LoadingDialogUtil is also reached statically, so a loading dialog left open by a strive
        // or refuse is closed before the activity goes away.
        LoadingDialogUtil.dismiss();
        controller.destroy();
    }

    /**
     * Builds an order with fixed endpoints and a confirm text derived from the oid, e.g. o4 gives
     * "confirm o4", the text the auto-confirm and speed tests expect to hear spoken.
     */
    private static BroadOrder order(String oid, boolean speed) {
        BroadOrder order = new BroadOrder();
        order.mOid = oid;
        order.mFrom = "A";
        order.mTo = "B";
        order.mIsSpeedOrder = speed;
        order.mConfirmPlayTxt = "confirm " + oid;
        return order;
    }

    private BroadOrderButton button(int id) {
        return container.findViewById(id);
    }

    /**
     * Idles one second of main-looper time before each click, so posted work runs and one
     * countdown second passes before the tap lands.
     */
    private void tap(int id) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        button(id).performClick();
    }

    /**
     * A provider keyed on the activity returns the activity-scoped BroadOrderViewModel, the same
     * instance the card observes.
     */
    private BroadOrderViewModel viewModel() {
        return new ViewModelProvider(activity).get(BroadOrderViewModel.class);
    }

    /** The engine reports ready, then says what was asked of it before. */
    private static String spoken() {
        // Uses the most recently created TextToSpeech, so it reports what the latest card or event
        // asked to say.
        ShadowTextToSpeech tts = Shadows.shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts.getLastSpokenText();
    }

    /**
     * Wraps the payload the way a real push arrives: encoded into an AppPushMessageReq of the
     * given type, which is itself encoded and delivered as kMsgTypeAppPushMessageReq. The looper
     * is then idled so the posted handling runs before the caller asserts.
     */
    private static void push(PushMessageType type, Message<?, ?> payload) {
        PushServiceStandIn.getInstance().receive(MsgType.kMsgTypeAppPushMessageReq.getValue(), new AppPushMessageReq(
                type.getValue(), ByteString.of(payload.encode()), ByteString.EMPTY).encode());
        ShadowLooper.idleMainLooper();
    }

    /**
     * Casts the newest dialog to AlertDialog, so it works only when the last dialog shown was an
     * AlertDialog.
     */
    private static String dialogTitle() {
        return String.valueOf(Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
    }

    @Test
    public void onCreateNeedsFragmentActivityAndSharesActivityViewModel() {
        // Built on the application context rather than a FragmentActivity, so onCreate must reject
        // it with IllegalArgumentException.
        SerialOrderView view = new SerialOrderView(RuntimeEnvironment.getApplication(), null);
        assertThrows(IllegalArgumentException.class, view::onCreate);
        new SerialOrderView(activity, container).onCreate();
        // Two separate lookups on the activity give one instance, so the view and the test share
        // the same activity-scoped ViewModel.
        assertSame(viewModel(), new ViewModelProvider(activity).get(BroadOrderViewModel.class));
    }

    @Test
    public void getViewFindsCardAndButtonsAndStylesQuJieDan() {
        SerialOrderView plain = new SerialOrderView(activity, container);
        View root = plain.getView();
        assertNotNull(root.findViewById(R.id.serial_card));
        assertNotNull(root.findViewById(R.id.btn_cancel));
        float density = activity.getResources().getDisplayMetrics().density;
        // Without the QuJieDan setting, the cancel button background has square corners.
        assertEquals(0f, ((GradientDrawable) root.findViewById(R.id.btn_cancel).getBackground()).getCornerRadius(), 0f);

        // AppConfigService is a single shared instance, so the setting is reset in finally to keep
        // later tests on the plain layout.
        AppConfigService.getInstance().setQuJieDan(true);
        try {
            View qu = new SerialOrderView(activity, container).getView();
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) qu.findViewById(R.id.btn_confirm).getLayoutParams();
            // With QuJieDan on, the confirm button gets the _10_dp left margin and the cancel
            // corners become 3dp, e.g. 6px at density 2.
            assertEquals(activity.getResources().getDimensionPixelSize(R.dimen._10_dp), lp.leftMargin);
            assertEquals(3 * density, ((GradientDrawable) qu.findViewById(R.id.btn_cancel).getBackground()).getCornerRadius(), 0.01f);
        } finally {
            AppConfigService.getInstance().setQuJieDan(false);
        }
    }

    /**
     * Fails the test when the view has no visible area, so positions are only compared for views
     * actually on screen.
     */
    private Rect onScreen(int id) {
        Rect rect = new Rect();
        assertTrue(container.findViewById(id).getGlobalVisibleRect(rect));
        return rect;
    }

    private int backgroundColor(int id) {
        // getCurrent picks the drawable for the button's present state, so the colour read follows
        // setState.
        return ((GradientDrawable) button(id).getBackground().getCurrent()).getColor().getDefaultColor();
    }

    @Test
    public void cardAboveRefuseAndConfirmSideBySideInTheirOwnColours() {
        presenter.showOrder(order("o12", false));
        // Lets the posted layout pass run so the global rects below are measured.
        ShadowLooper.idleMainLooper();
        Rect card = onScreen(R.id.serial_card);
        Rect refuse = onScreen(R.id.btn_cancel);
        Rect confirm = onScreen(R.id.btn_confirm);
        assertFalse(Rect.intersects(card, refuse) || Rect.intersects(card, confirm) || Rect.intersects(refuse, confirm));
        // The card sits fully above the buttons, refuse lies left of confirm, and both buttons
        // share a top edge.
        assertTrue(card.bottom <= refuse.top && refuse.right <= confirm.left && refuse.top == confirm.top);

        int enabled = backgroundColor(R.id.btn_confirm);
        assertNotEquals(backgroundColor(R.id.btn_cancel), enabled);
        // Changing the confirm state must change its colour, yet the new colour must still differ
        // from the refuse colour.
        button(R.id.btn_confirm).setState(0);
        assertNotEquals(enabled, backgroundColor(R.id.btn_confirm));
        assertNotEquals(backgroundColor(R.id.btn_cancel), backgroundColor(R.id.btn_confirm));
    }

    @Test
    public void zhiPaiOrderCountsDownAndStriveSuccessConfirmsThenNextOrderIsRefusedByServer() {
        // The server replies with a different oid than the one shown, so the presenter must report
        // the server's oid.
        RpcService.register(BroadOrderRepository.METHOD_STRIVE, params -> "{\"errno\":0,\"oid\":\"o1-served\"}");
        presenter.showOrder(order("o1", false));
        assertEquals("拒单", button(R.id.btn_cancel).getText().toString());
        // A non-speed order starts at 8 seconds; after 3 seconds of looper time the label reads 5
        // (8 − 3).
        assertEquals("抢单 8s", button(R.id.btn_confirm).getText().toString());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("抢单 5s", button(R.id.btn_confirm).getText().toString());

        // tap idles one more second, so the click lands with about 4 seconds left.
        tap(R.id.btn_confirm);
        assertEquals("o1-served", presenter.getConfirmedOid());
        // The served oid is also stored in NOrderCache.
        assertEquals("o1-served", NOrderCache.getInstance().getOrderInfo().getOid());
        assertEquals(activity.getString(R.string.hh_main_serial_strive_suc_tts), spoken());
        // A successful strive hides the card.
        assertEquals(View.GONE, container.getChildAt(0).getVisibility());

        // A non-zero errno fails the strive, and the reply's title becomes the dialog title.
        RpcService.register(BroadOrderRepository.METHOD_STRIVE, params -> "{\"errno\":1,\"title\":\"taken\"}");
        presenter.showOrder(order("o2", false));
        assertEquals(View.VISIBLE, container.getChildAt(0).getVisibility());
        // Showing a new order does not reset the oid confirmed earlier.
        assertEquals("o1-served", presenter.getConfirmedOid());
        tap(R.id.btn_confirm);
        // The last request sent carries the shown order's own oid, o2, not the earlier served one.
        assertEquals("o2", RpcService.getRequests().get(RpcService.getRequests().size() - 1).params.get("oid"));
        assertEquals("o1-served", presenter.getConfirmedOid());
        assertEquals(View.GONE, container.getChildAt(0).getVisibility());
        assertEquals("taken", dialogTitle());
        // A failed strive still hides the card, and the loading dialog is closed.
        assertFalse(LoadingDialogUtil.isShowing());
    }

    @Test
    public void countdownEndGrabsOrConfirmsDirectly() {
        RpcService.register(BroadOrderRepository.METHOD_STRIVE, params -> "{\"errno\":0,\"oid\":\"auto\"}");
        presenter.showOrder(order("o3", false));
        // Running out the whole 8-second countdown sends the strive on its own, so the confirmed
        // oid comes from the server reply.
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        assertEquals("auto", presenter.getConfirmedOid());

        BroadOrder direct = order("o4", false);
        direct.mAutoConfirm = true;
        // mAutoConfirm with mTWait 2 makes the card confirm by itself after 2 seconds.
        direct.mTWait = 2;
        int sent = RpcService.getRequests().size();
        presenter.showOrder(direct);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("o4", presenter.getConfirmedOid());
        assertEquals("confirm o4", spoken());
        // The request count is unchanged, so an auto-confirm sends no strive request.
        assertEquals(sent, RpcService.getRequests().size());
    }

    @Test
    public void refuseSucceedsOrToastsServerMessage() {
        // A refuse reply with non-zero errno shows its errmsg as a toast and keeps the card on
        // screen.
        RpcService.register(BroadOrderRepository.METHOD_REFUSE, params -> "{\"errno\":5,\"errmsg\":\"too late\"}");
        presenter.showOrder(order("o5", false));
        tap(R.id.btn_cancel);
        // Idles again after the click so the posted toast exists before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("too late", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, container.getChildAt(0).getVisibility());

        RpcService.register(BroadOrderRepository.METHOD_REFUSE, params -> "{\"errno\":0}");
        presenter.showOrder(order("o6", false));
        tap(R.id.btn_cancel);
        // errno 0 hides the card and shows a dialog titled with hh_main_serial_refuse_result.
        assertEquals(View.GONE, container.getChildAt(0).getVisibility());
        assertEquals(activity.getString(R.string.hh_main_serial_refuse_result),
                dialogTitle());
    }

    @Test
    public void orderPushesCloseOnlyTheShownOrderWithResultDialog() {
        presenter.showOrder(order("o7", false));
        // A cancel push for another oid is ignored: the card stays and no dialog appears.
        push(PushMessageType.kPushMessageTypeDriverOrderCancelledReq, new DriverOrderCancelledReq("other", ByteString.EMPTY));
        assertEquals(View.VISIBLE, container.getChildAt(0).getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
        push(PushMessageType.kPushMessageTypeDriverOrderCancelledReq, new DriverOrderCancelledReq("o7", ByteString.EMPTY));
        assertEquals(View.GONE, container.getChildAt(0).getVisibility());
        // A cancel push for the shown oid hides the card and raises the hh_main_serial_pk_fail
        // dialog.
        assertEquals(activity.getString(R.string.hh_main_serial_pk_fail), dialogTitle());

        // Dismissed first because getLatestDialog would still return this dialog; the isShowing
        // check below can then only pass for a dialog the o8 push raises.
        ShadowDialog.getLatestDialog().dismiss();
        presenter.showOrder(order("o8", false));
        // A strive-success push for the shown order also hides the card and shows a dialog.
        push(PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq, new OspreyOrderStriveSuccReq("o8", ByteString.EMPTY));
        assertEquals(View.GONE, container.getChildAt(0).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void speedOrderConfirmsCancelsAndGrabShowsPkFail() {
        BroadOrder speed = order("s1", true);
        presenter.showOrder(speed);
        // A speed order gets a different cancel label and a 15-second countdown instead of 8.
        assertEquals("取消订单", button(R.id.btn_cancel).getText().toString());
        assertEquals("抢单 15s", button(R.id.btn_confirm).getText().toString());
        tap(R.id.btn_cancel);
        // Cancelling a speed order records hh_speed_order_cancel_ck as the latest Omega event.
        assertEquals(OmegaSDK.getEvents().get(OmegaSDK.getEvents().size() - 1).getEventId(), "hh_speed_order_cancel_ck");
        // After the cancel, the confirm button turns into an acknowledge label. It still shows
        // that label 20 seconds later, so the countdown stopped.
        assertEquals("我知道了", button(R.id.btn_confirm).getText().toString());
        assertEquals(activity.getString(R.string.hh_main_serial_cancel_tts), spoken());
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        assertEquals("我知道了", button(R.id.btn_confirm).getText().toString());

        // Pressing the acknowledge button still confirms s1.
        tap(R.id.btn_confirm);
        assertEquals("s1", presenter.getConfirmedOid());

        // A confirmed speed order stays quiet after its countdown would have ended.
        presenter.showOrder(order("s3", true));
        tap(R.id.btn_confirm);
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        assertEquals("s3", presenter.getConfirmedOid());
        assertEquals("confirm s3", spoken());
        // No dialog exists in this test yet, so the elapsed countdown of confirmed s3 raised no
        // pk_fail dialog.
        assertNull(ShadowDialog.getLatestDialog());

        presenter.showOrder(order("s2", true));
        // An untouched speed order whose 15 seconds run out shows the pk_fail dialog.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertEquals(activity.getString(R.string.hh_main_serial_pk_fail),
                dialogTitle());
    }

    @Test
    public void antiCheatHidesButtonsFromAccessibility() {
        // ApolloSdk toggles are global, so the toggle is turned back off in finally.
        ApolloSdk.setToggle("hhdriver_broad_order_anti_cheat", true, null);
        try {
            presenter.showOrder(order("o8", false));
            // With the toggle on, the confirm button is marked not important for accessibility.
            assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO, button(R.id.btn_confirm).getImportantForAccessibility());
        } finally {
            ApolloSdk.setToggle("hhdriver_broad_order_anti_cheat", false, null);
        }
    }

    @Test
    public void hideLoadingAndDestroyDetachAndStopCountdown() {
        presenter.showOrder(order("o9", false));
        // Showing an order subscribes to the refuse LiveData, and onDestroy must drop that
        // observer.
        assertTrue(viewModel().getRefuseSucceedLiveData().hasObservers());
        presenter.onDestroy();
        assertFalse(viewModel().getRefuseSucceedLiveData().hasObservers());
        // Ten seconds after destroy the label still reads 8s, so the countdown stopped with the
        // presenter.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals("抢单 8s", button(R.id.btn_confirm).getText().toString());

        // A new card in the same activity gets its strive result.
        RpcService.register(BroadOrderRepository.METHOD_STRIVE, params -> "{\"errno\":0,\"oid\":\"o10\"}");
        // A fresh container and presenter in the same activity reuse the activity-scoped
        // ViewModel, and the strive result still reaches the new card.
        container = new FrameLayout(activity);
        activity.setContentView(container);
        presenter = new SerialOrderPresenter(activity, container);
        presenter.showOrder(order("o10", false));
        tap(R.id.btn_confirm);
        assertEquals("o10", presenter.getConfirmedOid());
        assertFalse(LoadingDialogUtil.isShowing());
    }
}
