package au.com.garrelin.lwp.cube.PackLightFlow.scene;

/**
 * Material of the flying object; its animation runs on the seconds since the wallpaper's surface
 * was made.
 */
public class AnimatedMaterial extends rajawali.e.d {
	public float time;

	public void a(float seconds) {
		time = seconds;
	}
}
