#!/bin/bash
# Run by Maven before compiling: puts the classes of the support library's AARs on the class
# paths, makes R and the resource apk with aapt, and builds the native library stand-in.
set -e
t=$PWD/target
res=""
pkgs=""
for aar in $t/aar/*/*.aar; do
    d=$t/aar/unpacked/$(basename $aar .aar)
    mkdir -p $d
    (cd $d && jar xf $aar)
    # test-scope AARs (androidx.test:monitor) go on the test class path only
    case $aar in
        $t/aar/test/*) mkdir -p $t/test-classes; (cd $t/test-classes && jar xf $d/classes.jar); continue ;;
    esac
    mkdir -p $t/classes
    if [ -f $d/classes.jar ]; then (cd $t/classes && jar xf $d/classes.jar); fi
    if [ -d $d/res ]; then res="$res -S $d/res"; fi
    pkg=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)
    pkgs="$pkgs${pkgs:+:}$pkg"
done
mkdir -p $t/generated-sources/r $t/native
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ \
    --extra-packages $pkgs
gcc -shared -fPIC -o $t/native/libNativeImageProcessor.so stubs/native/NativeImageProcessor.c
