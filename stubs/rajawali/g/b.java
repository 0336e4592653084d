// Stand-in for rajawali's plane: its size and segments.
package rajawali.g;

public class b extends rajawali.b_2 {
	public final float width, height;
	public final int segmentsW, segmentsH;

	public b(float _width, float _height, int _segmentsW, int _segmentsH, int n) {
		width = _width;
		height = _height;
		segmentsW = _segmentsW;
		segmentsH = _segmentsH;
	}
}
