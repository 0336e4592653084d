// Stand-in for rajawali's object-picked listener.
package rajawali.util;

public interface d {
	void a(rajawali.b_2 picked);
}
