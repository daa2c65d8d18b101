/*
 * Holds one order as string fields plus a list of MyIndentItem lines, each field set and read
 * through its own getter and setter. Amounts, scores and the countdown are all kept as text, so
 * any arithmetic or timing must parse them first. No field is checked or derived from another:
 * totalPrice and sqkPrice are stored side by side and nothing here combines them. Unset fields,
 * including the item list, stay null.
 */
package ll.formwork.mvc.model;

import java.io.Serializable;
import java.util.List;

public class MyIndent implements Serializable{
	private String orderId;//	订单编号
	/**
	 * Stored as text, so parsing a null or non-numeric value with the standard number parsers
	 * throws; check the value before converting it.
	 */
	private String countDown;//倒计时剩余时间
	public String getCountDown() {
		return countDown;
	}

	public void setCountDown(String countDown) {
		this.countDown = countDown;
	}

	public String getPayScore() {
		return payScore;
	}

	public void setPayScore(String payScore) {
		this.payScore = payScore;
	}
	private String payScore;
	public String getCintro() {
		return cintro;
	}

	public void setCintro(String cintro) {
		this.cintro = cintro;
	}

	private String cintro;//默认的小区名称

	public String getLpaystate() {
		return lpaystate;
	}

	public void setLpaystate(String lpaystate) {
		this.lpaystate = lpaystate;
	}

	public String getLpaymode() {
		return lpaymode;
	}

	public void setLpaymode(String lpaymode) {
		this.lpaymode = lpaymode;
	}

	private String lpaystate;
	private String lpaymode;
	
	public String getLstate() {
		return lstate;
	}

	public void setLstate(String lstate) {
		this.lstate = lstate;
	}

	public String getLpurchase() {
		return lpurchase;
	}

	public void setLpurchase(String lpurchase) {
		this.lpurchase = lpurchase;
	}

	public String getLfetchtime() {
		return lfetchtime;
	}

	public void setLfetchtime(String lfetchtime) {
		this.lfetchtime = lfetchtime;
	}

	private String lstate;
	private String lpurchase;
	private String lfetchtime;
	private String opic;
	private String qrcode;//返回二维码编号

	public String getOpic() {
		return opic;
	}

	public void setOpic(String opic) {
		this.opic = opic;
	}

	public String getQrcode() {
		return qrcode;
	}

	public void setQrcode(String qrcode) {
		this.qrcode = qrcode;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getCustName() {
		return custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public String getOrderly() {
		return orderly;
	}

	public void setOrderly(String orderly) {
		this.orderly = orderly;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getSqkPrice() {
		return sqkPrice;
	}

	public void setSqkPrice(String sqkPrice) {
		this.sqkPrice = sqkPrice;
	}

	public String getOrderPj() {
		return orderPj;
	}

	public void setOrderPj(String orderPj) {
		this.orderPj = orderPj;
	}

	public List<MyIndentItem> getMyIndentItems() {
		return myIndentItems;
	}

	/**
	 * Keeps the caller's list object, so adding to it afterwards also changes what
	 * getMyIndentItems returns.
	 */
	public void setMyIndentItems(List<MyIndentItem> myIndentItems) {
		this.myIndentItems = myIndentItems;
	}

	/**
	 * The only constructor and it takes no arguments, so code that creates the object reflectively
	 * and then calls setters can build it; adding other constructors must keep this one.
	 */
	public MyIndent(){
		super();
	}

	private String custName;//	顾客姓名 d.cntName
	private String orderTime;//	下单时间d.orderTime
	private String orderly;//	排序值
	private String phone;//	业主电话
	private String address;//	收货地址
	/**
	 * Both amounts are text; new BigDecimal("19.90") keeps the exact decimal value, while a double
	 * cannot represent values such as 0.1 exactly.
	 */
	private String totalPrice;//	订单总金额
	private String sqkPrice;//	社区卡优惠金额
	private String orderPj;//	评价状态

	private List<MyIndentItem> myIndentItems;
	/**
	 * Built by hand: countDown, payScore, cintro, lpaystate and lpaymode are not printed, the
	 * items print through each MyIndentItem's own toString, and the trailing identity hashCode and
	 * Object.toString differ per instance.
	 */
	@Override
	public String toString() {
		return "MyIndent [orderId=" + orderId + ", custName=" + custName
				+ ", orderTime=" + orderTime + ", orderly=" + orderly
				+ ", phone=" + phone + ", address=" + address + ", totalPrice="
				+ totalPrice + ", sqkPrice=" + sqkPrice + ", orderPj="
				+ orderPj + ", opic=" + opic + ", lpurchase=" + lpurchase
				+ ", lfetchtime=" + lfetchtime + ", lstate=" + lstate
				+ ", qrcode=" + qrcode + ", myIndentItems=" + myIndentItems
				+ ", getLstate()=" + getLstate() + ", getLpurchase()="
				+ getLpurchase() + ", getLfetchtime()=" + getLfetchtime()
				+ ", getOpic()=" + getOpic() + ", getQrcode()=" + getQrcode()
				+ ", getOrderId()=" + getOrderId() + ", getCustName()="
				+ getCustName() + ", getOrderTime()=" + getOrderTime()
				+ ", getOrderly()=" + getOrderly() + ", getPhone()="
				+ getPhone() + ", getAddress()=" + getAddress()
				+ ", getTotalPrice()=" + getTotalPrice() + ", getSqkPrice()="
				+ getSqkPrice() + ", getOrderPj()=" + getOrderPj()
				+ ", getMyIndentItems()=" + getMyIndentItems() + ", getClass()="
				+ getClass() + ", hashCode()=" + hashCode() + ", toString()="
				+ super.toString() + "]";
	}


}
