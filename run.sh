#!/bin/sh
# Runs the app as a phone would, against the replacement servers; commands on stdin (see Host).
cd "$(dirname "$0")" &&
mvn -B -q -DskipTests test-compile dependency:build-classpath -Dmdep.outputFile=target/test-cp.txt -Dmdep.includeScope=test </dev/null &&
exec java -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:$(cat target/test-cp.txt)" com.seltefen.futures.servers.Launcher
