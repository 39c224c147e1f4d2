/*
 * Drives the three purchase screens and the WeChat pay callback against a running backend with a
 * logged-in account. The screens list their products, move the check to the row tapped and refuse
 * to pay without a phone number. On payment they place a PENDING order for the checked product's
 * SKU, and the Alipay payment then fails, so the account never gains the feature. Pay results,
 * whether an Alipay status or a PayResultEventBus event from WXPayEntryActivity, start an
 * order-status poll that a failed query ends with its message and a closed dialog.
 */
package com.solneto.xbqcore.ui

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.solneto.xbqcore.R
import com.solneto.xbqcore.awaitMain
import com.solneto.xbqcore.base.TypedBindingViewHolder
import com.solneto.xbqcore.constants.FeatureEnum
import com.solneto.xbqcore.constants.PayTypeEnum
import com.solneto.xbqcore.databinding.ItemVipProductBinding
import com.solneto.xbqcore.databinding.RvCommonProductBinding
import com.solneto.xbqcore.databinding.RvGoldCoinBinding
import com.solneto.xbqcore.initCore
import com.solneto.xbqcore.logIn
import com.solneto.xbqcore.net.HttpUtils
import com.solneto.xbqcore.net.common.CommonApiService
import com.solneto.xbqcore.net.common.dto.ConfirmOrderDto
import com.solneto.xbqcore.net.eventbus.PayResultEventBus
import com.solneto.xbqcore.startBackend
import com.solneto.xbqcore.utils.AuthUtils
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.weltefen.xbqdemo.wxapi.WXPayEntryActivity
import java.math.BigDecimal
import java.time.Duration
import kotlin.concurrent.thread
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Alipay's PayTask refuses a payment within 3 s of its last one (by SystemClock). Robolectric's
 * clock starts again with each test while the SDK keeps its last time, so each payment is made
 * at a phone uptime later than any before.
 */
private var uptimeAtPayment = Duration.ZERO

/**
 * uptimeAtPayment lives at file level and keeps growing across tests while SystemClock restarts,
 * so the looper idles for the gap between them. Example: in the second test uptimeAtPayment
 * becomes 2 h, and if the clock reads 5 s the looper idles 2 h minus 5 s.
 */
private fun someTimeLater() {
    uptimeAtPayment += Duration.ofHours(1)
    shadowOf(Looper.getMainLooper()).idleFor(uptimeAtPayment.minusMillis(SystemClock.uptimeMillis()))
}

@RunWith(RobolectricTestRunner::class)
class PurchaseScreensTest {
    /**
     * initCore runs as the test instance is built, before setUp starts the backend and logs in.
     */
    private val app = initCore()
    private lateinit var backend: BackendStandIn

    @Before fun setUp() {
        backend = startBackend()
        logIn()
    }

    @After fun tearDown() = BackendStandIn.stop()

    /**
     * Returns the binding of the row at that adapter position, or null when no view holder is laid
     * out there; the caller must name the binding type the row really uses.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <B : androidx.databinding.ViewDataBinding> RecyclerView.row(index: Int) =
        (findViewHolderForAdapterPosition(index) as TypedBindingViewHolder<B>?)?.itemBinding

    /** Pays with the phone number typed, then waits for what the served Alipay SDK answers. */
    private fun Activity.payWithAlipay(phoneId: Int, payId: Int) {
        // The first tap, with the phone field empty, must be refused before any order reaches the
        // server.
        findViewById<View>(payId).performClick()
        assertEquals("请填写手机号码", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.orders().isEmpty())
        findViewById<EditText>(phoneId).setText("13800000000")
        someTimeLater()
        findViewById<View>(payId).performClick()
        // Under Robolectric the SDK's own steps fail (no org.apache.http legacy library): 4000.
        awaitMain(30_000) { ShadowToast.getTextOfLatestToast() == "订单支付失败" }
    }

    @Test fun vipScreenOrdersTheCheckedProductWithAlipayAndTheAccountStaysWithoutTheFeature() {
        // As the VIP row in Settings starts it
        val controller = Robolectric.buildActivity(VIPIdentificationActivity::class.java,
            Intent(app, VIPIdentificationActivity::class.java)).setup()
        val screen = controller.get()
        val grid = screen.findViewById<RecyclerView>(R.id.recyclerview)
        // Products load asynchronously, so the test waits for all three rows to be laid out; the
        // first product starts checked.
        awaitMain { grid.childCount == 3 }
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals("45.00", grid.row<ItemVipProductBinding>(1)!!.tvCurrentPrice.text.toString())
        assertEquals("3个月", grid.row<ItemVipProductBinding>(1)!!.maker.text.toString())
        assertEquals(listOf(true, false, false), (0..2).map { screen.products[it].checked })

        grid.row<ItemVipProductBinding>(1)!!.llProductWrapper.performClick()
        assertEquals(listOf(false, true, false), (0..2).map { screen.products[it].checked })
        screen.payWithAlipay(R.id.edt_phone_number, R.id.confirm_VIP_identification)

        // single() also asserts that exactly one order exists, so the refused first tap placed
        // none.
        val order = backend.orders().single()
        assertEquals("FILE_VIEWER_SEASON", order.get("productSku").asString)
        assertEquals("ALIPAY_APP", order.get("payType").asString)
        assertEquals("PENDING", order.get("payStatus").asString)
        assertFalse(AuthUtils.hasFeatureAccess(FeatureEnum.FILE_VIEWER))
        assertFalse(screen.isFinishing)
        controller.destroy()
    }

    /**
     * At this screen size two of the three products are laid out at once, so the wait below checks
     * the adapter for three items and the list for two children.
     */
    @Config(qualifiers = "w360dp-h740dp")
    @Test fun commonProductScreenShowsTheFeatureProductsAndRunsTheSameFlow() {
        val intent = Intent(app, CommonProductActivity::class.java)
            .putExtra("title", "购买会员").putExtra("feature", "FILE_VIEWER").putExtra("buyDesc", "全部文件可查看")
        val controller = Robolectric.buildActivity(CommonProductActivity::class.java, intent).setup()
        val screen = controller.get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerview)
        awaitMain { list.adapter!!.itemCount == 3 && list.childCount == 2 }
        assertEquals("季度会员", list.row<RvCommonProductBinding>(1)!!.nameText.text.toString())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.flAlipay).visibility)
        assertEquals("no WeChat app id configured", View.GONE, screen.findViewById<View>(R.id.flWxPay).visibility)

        assertTrue(list.row<RvCommonProductBinding>(0)!!.checkBox.isChecked)
        list.row<RvCommonProductBinding>(1)!!.rootLayout.performClick()
        // The new check shows only after the list updates, so the test waits for it instead of
        // reading it right after the click.
        awaitMain { list.row<RvCommonProductBinding>(1)?.checkBox?.isChecked == true }
        assertFalse(list.row<RvCommonProductBinding>(0)!!.checkBox.isChecked)
        screen.payWithAlipay(R.id.etContactPhone, R.id.tvbtnPay)

        assertEquals("FILE_VIEWER_SEASON", backend.orders().single().get("productSku").asString)
        assertFalse(AuthUtils.hasFeatureAccess(FeatureEnum.FILE_VIEWER))
        controller.destroy()
    }

    @Test fun goldCoinScreenShowsTheCoinProductsAndRunsTheSameFlow() {
        val controller = Robolectric.buildActivity(GoldCoinActivity::class.java,
            Intent(app, GoldCoinActivity::class.java).putExtra("title", "购买金币")).setup()
        val screen = controller.get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerview)
        awaitMain { list.childCount == 2 }
        // This price text carries the currency sign that the VIP grid's price leaves out.
        assertEquals("￥45.00", list.row<RvGoldCoinBinding>(1)!!.priceText.text.toString())

        list.row<RvGoldCoinBinding>(1)!!.rootLayout.performClick()
        awaitMain { list.row<RvGoldCoinBinding>(1)?.checkBox?.isChecked == true }
        screen.payWithAlipay(R.id.etContactPhone, R.id.tvbtnPay)

        assertEquals("GOLD_COIN_500", backend.orders().single().get("productSku").asString)
        assertEquals("PENDING", backend.orders().single().get("payStatus").asString)

        // Alipay's success answer starts the order-status poll; a failed query ends it with its message.
        val viewModel = ViewModelProvider(screen)[GoldCoinViewModel::class.java]
        BackendStandIn.stop()
        viewModel.payResult.postValue(mapOf("resultStatus" to "9000"))
        awaitMain { ShadowToast.getTextOfLatestToast() == "网络错误" }
        // The poll's progress dialog must be closed once the failing query has ended it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // Paying again polls again; a new backend knows neither the account nor the order.
        startBackend()
        viewModel.payResult.postValue(mapOf("resultStatus" to "9000"))
        awaitMain { ShadowToast.getTextOfLatestToast() == "请先登录" }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        controller.destroy()
    }

    /**
     * EventBus subscriber that keeps every PayResultEventBus posted while it is registered, in
     * order of arrival.
     */
    class PayResults {
        val received = mutableListOf<PayResultEventBus>()
        @Subscribe fun onPayResult(event: PayResultEventBus) {
            received.add(event)
        }
    }

    /** WeChat answers a payment by starting the app's WXPayEntryActivity with its signed message. */
    private fun weChatAnswers(errCode: Int, orderNo: String): Activity {
        val bundle = Bundle()
        // PayResp writes its fields into the bundle, with the order number in extData.
        PayResp().apply { this.errCode = errCode; extData = orderNo }.toBundle(bundle)
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token")
        // The message is recorded as a started activity, and the entry activity is then built by
        // hand from that recorded intent.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXPayEntryActivity::class.java.name
            content = "weixin://sendresp"
            this.bundle = bundle
        })
        return Robolectric.buildActivity(WXPayEntryActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test fun weChatPayResponseBecomesAPayResultWithTheOrderNumber() {
        val vip: ActivityController<VIPIdentificationActivity> = Robolectric.buildActivity(
            VIPIdentificationActivity::class.java, Intent(app, VIPIdentificationActivity::class.java)).setup()
        // Registered before any answer is sent so the events WXPayEntryActivity posts are caught;
        // the finally block unregisters it even when an assertion fails.
        val results = PayResults()
        EventBus.getDefault().register(results)
        try {
            // A cancel answer finishes the entry activity at once and posts one failed result with
            // the order number and a cancel message.
            assertTrue(weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, "SO77").isFinishing)
            val cancelled = results.received.single()
            assertEquals(listOf(false, "SO77", "已取消"), listOf(cancelled.isSucceed, cancelled.orderNo, cancelled.msg))
            assertEquals("已取消", ShadowToast.getTextOfLatestToast())

            // confirmOrder is called blocking and reads .data directly, so it runs on its own
            // thread and join waits for it; it places a real WXPAY_APP order whose number the
            // success answer then carries.
            var orderNo: String? = null
            thread {
                orderNo = HttpUtils.getService(CommonApiService::class.java).confirmOrder(ConfirmOrderDto(
                    "FILE_VIEWER_MONTH", PayTypeEnum.WXPAY_APP, "13800000000", "", BigDecimal.ZERO, "")).data.orderNo
            }.join()
            assertTrue(weChatAnswers(BaseResp.ErrCode.ERR_OK, orderNo!!).isFinishing)
            // last() takes the success event posted after the earlier cancel.
            val paid = results.received.last()
            assertEquals(listOf(true, orderNo), listOf(paid.isSucceed, paid.orderNo))

            // The VIP screen asks the server, which has not seen the order paid.
            val dialog = ShadowDialog.getLatestDialog() as ProgressDialog
            assertTrue(dialog.isShowing)
            // The wait gives the poll time to query while the order stays PENDING; the dialog
            // still showing afterwards means an unpaid order keeps the poll going.
            Thread.sleep(500)
            awaitMain { true }
            assertTrue(dialog.isShowing)
            assertEquals("PENDING", backend.orders().single().get("payStatus").asString)
            assertFalse(AuthUtils.hasFeatureAccess(FeatureEnum.FILE_VIEWER))
            // A failed status query ends the poll and closes the dialog.
            BackendStandIn.stop()
            awaitMain { !dialog.isShowing }
            assertEquals("网络错误", ShadowToast.getTextOfLatestToast())
        } finally {
            EventBus.getDefault().unregister(results)
            vip.destroy()
        }
    }
}
