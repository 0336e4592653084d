// Stand-in for a rajawali camera: its position, target and viewport.
package rajawali.c;

public class a {
	public float x, y, z, lookX, lookY, lookZ;
	public int width, height;

	public void a(float px, float py, float pz) { x = px; y = py; z = pz; }
	public void a(float pz) { z = pz; }
	public void d(float lx, float ly, float lz) { lookX = lx; lookY = ly; lookZ = lz; }
	public void a(int w, int h) { width = w; height = h; }
}
