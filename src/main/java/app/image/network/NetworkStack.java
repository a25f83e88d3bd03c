package app.image.network;

import com.android.volley.toolbox.HurlStack;

/**
 * The HTTP stack AssetLoader hands to Volley.
 */
public class NetworkStack extends HurlStack {
}
