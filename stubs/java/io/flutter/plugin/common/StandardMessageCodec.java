// Stand-in for the Flutter engine: the codec named for platform-view creation arguments (here they pass as Java objects).
package io.flutter.plugin.common;

public class StandardMessageCodec {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
