# Builds the app's resource package target/app.apk with Debian's aapt2 and checks its ids against R.java.
R = src/main/java/com/AlriTor/per0106/R.java
IDS = awk '/ class /{t=$$(NF-1)} / int /{sub(/.* int /,"");gsub(/[ ;]/,"");print t"."$$0}'

all:
	rm -rf target && mkdir -p target/classes
	javac -d target/classes $(R)
	aapt2 compile --dir src/main/res -o target/res.zip
	aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
		--java target/gen -o target/app.apk target/res.zip

test: all
	$(IDS) $(R) | sort > target/expected
	$(IDS) target/gen/com/AlriTor/per0106/R.java | sort > target/actual
	diff target/expected target/actual || { echo "0 passed, 1 failed"; exit 1; }
	echo "1 passed, 0 failed"

.PHONY: all test
