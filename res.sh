set -e
cd target; rm -rf lib gen; mkdir -p lib classes; cp -r ../src/main/java gen; cp -r ../stubs/java/. gen
for f in dependency/*.aar; do
	d=lib/$(basename $f .aar); unzip -qo $f -d $d
	[ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d classes
done
sed -i -E 's/<id name=/<item type="id" name=/; s/<attr format="[^"]*" name="android:/<attr name="android:/; s/(<attr name="android:[^"]*") format="[^"]*"/\1/' lib/*/res/values*/*.xml
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $(printf -- '-S %s ' lib/*/res) \
	-I /usr/share/android-framework-res/framework-res.apk -J gen -F res.apk
app=gen/com/bralerix/aslgle/zhizuo/R.java
sed -i 's/public static final class/public static class/' $app
for m in lib/*/AndroidManifest.xml; do
	p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $m); d=gen/${p//.//}
	mkdir -p $d
	{ echo "package $p; public final class R {"; sed -n 's/.*public static class \([a-z]*\).*/public static class \1 extends com.bralerix.aslgle.zhizuo.R.\1 {}/p' $app; echo '}'; } > $d/R.java
done
