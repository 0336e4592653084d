// Stand-in for a rajawali directional light.
package rajawali.d;

public class b extends a_2 {
}
