#!/usr/bin/env bash
# Builds the app's resources with R.java's ids and checks that each id names a real resource.
set -euo pipefail
A=/usr/lib/android-sdk/build-tools/debian/aapt2 R=src/main/java/com/ralnerex/science10481/R.java T=target
rm -rf $T && mkdir -p $T
awk '/class [a-z]+ \{/ {t = $5} /static int/ {sub(";", ""); print "int", t, $4, $6}' $R | sort > $T/expected.txt
awk '{print "com.ralnerex.science10481:" $2 "/" $3 " = " $4}' $T/expected.txt > $T/ids.txt
$A compile --dir src/main/res -o $T/res.zip
$A link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
  --stable-ids $T/ids.txt --output-text-symbols $T/symbols.txt -o $T/app.apk $T/res.zip
sort $T/symbols.txt | diff $T/expected.txt -
javac -d $T/classes $R
echo "$(wc -l < $T/expected.txt) ids of R.java checked"
