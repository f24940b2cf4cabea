# Unpacks the AARs and makes R classes.
mvn -q dependency:copy-dependencies -DincludeTypes=aar
cd target/dependency
for a in *.aar; do
    unzip -qo $a -d ${a%.aar}
    unzip -qo ${a%.aar}/classes.jar -d ../classes
done
rm -rf */res/*-v31
sed -i -e 's/<id name/<item type="id" name/' -e '/android:lStar/d' */res/values/values.xml
for r in */res; do
    P=$P:$(grep -o 'package="[^"]*' $r/../AndroidManifest.xml | cut -c10-)
    S="$S -S $r"
done
aapt package -f -m -J . -M ../../src/main/AndroidManifest.xml -S ../../src/main/res $S --auto-add-overlay \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages $P -F ../res.apk
javac -d ../classes $(find . -name R.java)
