#!/bin/bash
# Unpacks the AARs among the dependencies ("$@"), and makes R and the resource apk that Robolectric loads.
set -e
t=target S= P=
mkdir -p $t/aar $t/classes $t/r
for f in "$@"; do
  [[ $f == *.aar ]] || continue
  d=$t/aar/$(basename $f .aar)
  unzip -qo $f -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $t/classes -x 'META-INF/*'
  [ -d $d/res ] && S="$S -S $d/res"
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -S src/main/res $S --extra-packages ${P#:} -J $t/r -F $t/res.apk
