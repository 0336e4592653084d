/*
 * Adapter that supplies one framed image view per entry of the gallery's imageIds array, so the
 * item count follows that array's length. Each view is a 256x256 ImageView stretched to fill,
 * wrapped in a light-gray RelativeLayout whose 2-pixel padding shows as a border.
 */
package au.com.garrelin.lwp.cube.PackLightFlow;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class ImageAdapter extends BaseAdapter {
	   final GalleryView gallery; 
	   private Context context;
	   /**
	    * Read by getView for every new image, so set it before the gallery builds its views.
	    */
	   int backgroundResId;
	 
	   public ImageAdapter(GalleryView gv, Context c) {
		   super();
		   gallery = gv;
	       context = c;
	   }
	 
	   public int getCount() {
	       return gallery.imageIds.length;
	   }
	 
	   /**
	    * Item and id are both just the position, so callers map a position back to imageIds
	    * themselves.
	    */
	   public Object getItem(int position) {
	       return position;
	   }
	 
	   public long getItemId(int position) {
	       return position;
	   }
	 
	   public View getView(int position, View convertView, ViewGroup parent) {
	       // A new view pair is built on every call; convertView is not reused.
	       ImageView imageView = new ImageView(context);
	       // The image resources are packed in an array
	       imageView.setImageResource(gallery.imageIds[position]);
	       // Set the layout parameters for the ImageView
	       imageView.setScaleType(ImageView.ScaleType.FIT_XY);
	       imageView.setLayoutParams(new Gallery.LayoutParams(256, 256));
	 
	       imageView.setBackgroundResource(backgroundResId);
	       
	       RelativeLayout rl = new RelativeLayout(context);
	       rl.setPadding(2, 2, 2, 2);
	       rl.setBackgroundColor(Color.LTGRAY);
	       rl.addView(imageView);
	       return rl;
	   }

	}
