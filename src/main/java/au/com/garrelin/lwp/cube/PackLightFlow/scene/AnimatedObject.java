package au.com.garrelin.lwp.cube.PackLightFlow.scene;

/**
 * The flying object; its material is an AnimatedMaterial.
 */
public class AnimatedObject extends rajawali.b_2 {
	public AnimatedObject() {
		a(new AnimatedMaterial());
	}
}
