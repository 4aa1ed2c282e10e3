#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin) after copy-dependencies: unpacks the AARs in
# target/aar, puts their classes into target/classes, makes R and the resource APK with aapt
# from the app's and the libraries' resources, and points Robolectric at that APK.
set -e
cd target
res=() pkgs=()
for aar in aar/*.aar; do
    dir=${aar%.aar}
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d classes
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
mkdir -p generated-sources/r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -J generated-sources/r -F resources.apk -A ../src/main/assets -0 m4a
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.welvanex.guitarbasics\n' \
    "$PWD/resources.apk" "$(dirname "$PWD")/src/main/AndroidManifest.xml" > test-classes/com/android/tools/test_config.properties
