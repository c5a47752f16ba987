// Stand-in for androidx core's ViewPropertyAnimatorCompat (only the type is used).
package viewsupport;

public final class PropertyAnimator {}
