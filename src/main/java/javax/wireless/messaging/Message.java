package javax.wireless.messaging;

import java.util.Date;

/**
 * A message with an address such as "sms://+8613800000000".
 */
public interface Message {
	public String getAddress();

	public void setAddress(String addr);

	/**
	 * Returns null when the message carries no time.
	 */
	public Date getTimestamp();
}
