// Stand-in for rajawali's 3D object, without GL: keeps what it is given.
package rajawali;

public class b_2 {
	public float x, y, z, rotX, rotY, rotZ, scale = 1f;
	public boolean blending, transparent;
	public int color, blendSource, blendDestination;
	public rajawali.e.d material;
	public rajawali.d.a_2 light;

	public void a(rajawali.e.d m) { material = m; }
	public rajawali.e.d k() { return material; }
	public void a(rajawali.e.e texture) { material.textures.add(texture); }
	public void a(rajawali.d.a_2 light) { this.light = light; }
	public void a(float px, float py, float pz) { x = px; y = py; z = pz; }
	public void b(float pz) { z = pz; }
	public void e(float s) { scale = s; }
	public void a(float ry) { rotY = ry; }
	public void c(float rz) { rotZ = rz; }
	public void b(float rx, float ry, float rz) { rotX = rx; rotY = ry; rotZ = rz; }
	public void a(rajawali.f.c axis, float degrees, boolean fromHere) {
		b(rotX + axis.x * degrees, rotY + axis.y * degrees, rotZ + axis.z * degrees);
	}
	public void b(boolean on) { blending = on; }
	public void c(boolean on) { transparent = blending = on; }
	public void b(int rgb) { color = rgb; }
	public void a(int source, int destination) { blendSource = source; blendDestination = destination; }
}
