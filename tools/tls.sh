#!/bin/sh
# Makes the local cloud stand-in's TLS key pair (SAN localhost / 127.0.0.1) in target/tls/server.p12 and a trust
# store holding only its certificate, target/tls/trust.p12, which surefire's argLine names as the JVM's trust store.
set -e
cd "$(dirname "$0")/.."
[ -f target/tls/trust.p12 ] && exit 0
k="${JAVA_HOME:+$JAVA_HOME/bin/}keytool"
mkdir -p target/tls
"$k" -genkeypair -alias cloud -keyalg EC -dname CN=localhost -ext san=dns:localhost,ip:127.0.0.1 -validity 3650 \
  -storetype PKCS12 -keystore target/tls/server.p12 -storepass changeit
"$k" -exportcert -alias cloud -keystore target/tls/server.p12 -storepass changeit -file target/tls/server.crt
"$k" -importcert -noprompt -alias cloud -file target/tls/server.crt -storetype PKCS12 -keystore target/tls/trust.p12 \
  -storepass changeit
