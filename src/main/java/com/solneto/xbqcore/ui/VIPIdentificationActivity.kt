/*
 * Sells the FILE_VIEWER membership: products fill a grid with the first one preselected, and
 * submitOrder checks the phone number and product before ordering. An Alipay order goes from
 * orderLiveData to payV2 on a network thread, then to payResultLiveData. A WeChat order goes
 * through a mini program and comes back as a PayResultEventBus. A result that is not a known
 * failure on either path leads to pollOrderStatus, and actionResultLiveData finishes with
 * RESULT_OK once that succeeds.
 */
package com.solneto.xbqcore.ui

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.recyclical.datasource.dataSourceTypedOf
import com.afollestad.recyclical.setup
import com.alipay.sdk.app.PayTask
import com.solneto.xbqcore.R
import com.solneto.xbqcore.base.AppExecutors
import com.solneto.xbqcore.constants.FeatureEnum
import com.solneto.xbqcore.constants.PayTypeEnum
import com.solneto.xbqcore.constants.SysConfigEnum
import com.solneto.xbqcore.net.common.dto.ConfirmOrderDto
import com.solneto.xbqcore.net.common.vo.ProductVO
import com.solneto.xbqcore.net.eventbus.PayResultEventBus
import com.solneto.xbqcore.ui.viewmodel.VIPIdentificationViewModel
import com.solneto.xbqcore.utils.AppUtils
import com.solneto.xbqcore.utils.AuthUtils
import com.solneto.xbqcore.utils.DialogUtils
import com.solneto.xbqcore.utils.FilePaths
import com.solneto.xbqcore.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal
import java.net.URLEncoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

/**
 * 会员购买页：文件查看会员的商品（每行三个，单选）、手机号和支付方式，下单后与 CommonProductActivity
 * 相同：支付宝支付后轮询订单状态，服务端确认已支付才刷新功能并返回 RESULT_OK
 */
class VIPIdentificationActivity : AppCompatActivity() {

  /**
   * Grid rows; each ProductVO's checked flag is the selection, and submitOrder scans these rows to
   * find the chosen product.
   */
  val products = dataSourceTypedOf<ProductVO>()

  private val viewModel: VIPIdentificationViewModel by viewModel()
  private val miniProgramHelper = WxMiniProgramHelper()
  /**
   * Defaults to ALIPAY_APP, then is kept in step with the radio group by the listener set in
   * onCreate.
   */
  private var selectedPayType = PayTypeEnum.ALIPAY_APP
  /**
   * Assigned from the created order before payV2 starts, so the pay result observer can poll that
   * order.
   */
  private var orderNo: String? = null
  /**
   * The same instance is passed to the view model by pollOrderStatus; onDestroy clears it, and the
   * change is visible from any thread.
   */
  private val polling = AtomicBoolean(false)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_vip_identification)
    miniProgramHelper.registerWxApp(this, AuthUtils.getConfig(FilePaths.wxAppIdKey, ""))
    findViewById<RecyclerView>(R.id.recyclerview).setup(VIPIdentificationRecyclerSetup(this))

    // 支付宝未被关闭就显示；微信需配置了 appId，且支付宝关闭或只装了微信
    val alipayOpen = !AuthUtils.getConfigBoolean(SysConfigEnum.DISABLE_ALIPAY)
    // Example: with Alipay disabled, WeChat shows whenever WX_APPID is set; with Alipay enabled,
    // it shows only if WeChat is installed and Alipay is not.
    val wechatOpen = AuthUtils.getConfig(SysConfigEnum.WX_APPID).isNotEmpty() &&
        (!alipayOpen || (isInstalled("com.tencent.mm") && !isInstalled("com.eg.android.AlipayGphone")))
    findViewById<View>(R.id.pay_zhifubao).visibility = if (alipayOpen) View.VISIBLE else View.GONE
    findViewById<View>(R.id.pay_weixin).visibility = if (wechatOpen) View.VISIBLE else View.GONE
    val payGroup = findViewById<RadioGroup>(R.id.pay_group)
    payGroup.setOnCheckedChangeListener { _, checkedId ->
      selectedPayType = if (checkedId == R.id.pay_weixin) PayTypeEnum.WXPAY_APP else PayTypeEnum.ALIPAY_APP
    }
    // Runs after the listener is attached, so when Alipay is disabled the check fires it and
    // selectedPayType becomes WXPAY_APP instead of keeping its default.
    payGroup.check(if (alipayOpen) R.id.pay_zhifubao else R.id.pay_weixin)
    findViewById<View>(R.id.confirm_VIP_identification).setOnClickListener { submitOrder() }

    viewModel.productListLiveData.observe(this, Observer { response ->
      if (response.success()) {
        products.clear()
        products.addAll(response.data)
        // An empty list leaves nothing checked, so submitOrder answers with its choose-a-product
        // toast.
        if (products.size() > 0) {
          products[0].checked = true
        }
        products.invalidateAll()
      } else {
        ToastUtils.showShortToast(response.message)
      }
    })
    // payV2 等到支付宝流程结束才返回，所以在网络线程上调用
    viewModel.orderLiveData.observe(this, Observer { response ->
      if (response.success()) {
        orderNo = response.data.orderNo
        AppExecutors.runNetworkIO {
          // Uses postValue, not setValue, because this runs off the main thread.
          viewModel.payResultLiveData.postValue(PayTask(this@VIPIdentificationActivity).payV2(response.data.paymentData, true))
        }
      } else {
        ToastUtils.showShortToast(response.message)
      }
    })
    viewModel.payResultLiveData.observe(this, Observer { result ->
      when (PayResult(result).apply { parse() }.resultStatus) {
        "4000" -> ToastUtils.showShortToast("订单支付失败")
        "5000" -> ToastUtils.showShortToast("重复请求")
        "6001" -> ToastUtils.showShortToast("用户取消")
        "6002" -> ToastUtils.showShortToast("网络错误")
        else -> pollOrderStatus(orderNo!!)
      }
    })
    viewModel.actionResultLiveData.observe(this, Observer { result ->
      DialogUtils.dismissProgressDialog()
      if (result.success()) {
        setResult(RESULT_OK)
        finish()
      } else {
        ToastUtils.showShortToast(result.message)
      }
    })
    EventBus.getDefault().register(this)
    viewModel.loadProducts(FeatureEnum.FILE_VIEWER)
  }

  override fun onDestroy() {
    polling.set(false)
    EventBus.getDefault().unregister(this)
    miniProgramHelper.unregisterWxReceiver(this)
    super.onDestroy()
  }

  /**
   * 微信支付的结果：成功时同样由服务端的订单状态决定
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onPayResult(event: PayResultEventBus) {
    if (event.isSucceed) {
      pollOrderStatus(event.orderNo)
    } else {
      ToastUtils.showShortToast(event.msg)
    }
  }

  private fun submitOrder() {
    // Trimmed, so a number made only of spaces counts as empty.
    val phoneNo = findViewById<EditText>(R.id.edt_phone_number).text.toString().trim()
    if (phoneNo.isEmpty()) {
      ToastUtils.showShortToast("请填写手机号码")
      return
    }
    // Holds the product that the forEach pass finds; if it is still null afterwards, no product is
    // picked.
    val product = Ref.ObjectRef<ProductVO?>()
    products.forEach(VIPIdentificationPayVipCallback(product))
    val selected = product.element
    if (selected == null) {
      ToastUtils.showShortToast("请选择商品")
      return
    }
    val dto = ConfirmOrderDto(selected.sku, selectedPayType, phoneNo, describeInstalledApps(), BigDecimal.ZERO, "")
    if (selectedPayType == PayTypeEnum.WXPAY_APP) {
      // Switched before the query is built, so the mini program receives MIAODAO_WXPAY; this
      // branch never calls createOrder.
      dto.payType = PayTypeEnum.MIAODAO_WXPAY
      // The token comes first, then each public field of dto in the order reflection lists them,
      // each value URL-encoded as UTF-8; for example, a value "a b" is sent as a+b.
      val query = (listOf("token" to AuthUtils.getToken()) + dto.javaClass.fields.map { it.name to it.get(dto) })
          .joinToString("&") { (key, value) -> key + "=" + URLEncoder.encode(value.toString(), "utf-8") }
      miniProgramHelper.openMiniProgram("YOUR_MINI_PROGRAM_ID", "pages/pay/pay?$query", 2)
    } else {
      viewModel.createOrder(selectedPayType, dto)
    }
  }

  private fun isInstalled(packageName: String) = AppUtils.isPackageInstalled(packageName)

  /**
   * Example: Alipay installed and WeChat not gives 有支付宝；无微信。
   */
  private fun describeInstalledApps() =
      (if (isInstalled("com.eg.android.AlipayGphone")) "有支付宝；" else "无支付宝；") +
          (if (isInstalled("com.tencent.mm")) "有微信。" else "无微信。")

  /**
   * 不可取消的等待框，由 view model 查询订单，直到已支付、已退款、已关闭或离开本页
   */
  private fun pollOrderStatus(orderNo: String) {
    // Raised before the poll starts so the view model sees it set.
    polling.set(true)
    DialogUtils.showProgressDialog(this, "温馨提示", "正在同步支付数据,请稍后...", false)
    viewModel.pollOrderStatus(orderNo, polling)
  }
}
