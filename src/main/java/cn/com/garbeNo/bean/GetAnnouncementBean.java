package cn.com.garbeNo.bean;

public class GetAnnouncementBean {
	public StatusBean status;
	public GetAnnouncementBean$Body body;
	@Override
	public String toString() {
		// Only body is printed; status is left out of the string.
		return "GetAnnouncementBean [body=" + body + "]";
	}
}
