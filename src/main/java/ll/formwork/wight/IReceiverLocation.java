/*
 * Callback that receives a latitude, a longitude and an address text together.
 */
package ll.formwork.wight;

/**
 * 接收定位结果
 */
public interface IReceiverLocation {
	void receiverLocation(double lat, double lng, String address);
}
