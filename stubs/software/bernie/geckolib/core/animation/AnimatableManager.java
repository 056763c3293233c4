// Stand-in for GeckoLib 4 (host): where an animatable registers its animation controllers.
package software.bernie.geckolib.core.animation;

public class AnimatableManager {
	public static class ControllerRegistrar {
	}
}
