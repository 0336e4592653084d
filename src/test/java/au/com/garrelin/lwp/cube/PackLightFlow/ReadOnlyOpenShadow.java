/*
 * Overrides the open() that Robolectric's ShadowLinux handles on API 26 and up; every call that
 * does not hit the missing-file case goes on to ShadowLinux.
 */
package au.com.garrelin.lwp.cube.PackLightFlow;

import android.system.ErrnoException;
import android.system.OsConstants;

import java.io.File;
import java.io.FileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLinux;

/** Robolectric's open() creates missing files; as on Android, one opened without O_CREAT is not found. */
@Implements(className = "libcore.io.Linux", isInAndroidSdk = false, minSdk = 26)
public class ReadOnlyOpenShadow extends ShadowLinux {
	@Implementation
	@Override
	protected FileDescriptor open(String path, int flags, int mode) throws ErrnoException {
		// Only the create flag is tested, so opens for writing still make new files.
		if ((flags & OsConstants.O_CREAT) == 0 && !new File(path).exists()) {
			throw new ErrnoException("open", OsConstants.ENOENT);
		}
		return super.open(path, flags, mode);
	}
}
