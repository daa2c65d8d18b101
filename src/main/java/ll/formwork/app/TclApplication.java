/*
 * Application subclass whose onCreate only runs the default platform startup.
 */
package ll.formwork.app;

import android.app.Application;

public class TclApplication extends Application{

	@Override
	public void onCreate() {
		super.onCreate();
	}
	
	private void initJpush() {
	}
	
	
}
