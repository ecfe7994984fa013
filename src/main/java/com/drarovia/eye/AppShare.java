/*
 * Shares gallery images with a chosen app. share checks the package name, the item count and each
 * relative path, then looks up every path in MediaStore to get content Uris. It builds one SEND or
 * SEND_MULTIPLE intent, resolves the receiving activity in the target package and starts it
 * through AppLauncher.startVerified. Each failure returns AppLauncher's fail JSON with a code:
 * bad_package, bad_path, no_media, bad_component or not_installed. The checks run in that order
 * and stop at the first failure, so no image is queried while any path is invalid.
 */
package com.drarovia.eye;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 把相册里的几张图直接分享给指定应用的入口。
 */
public final class AppShare {

  /** 一次最多分享几张。 */
  private static final int MAX_ITEMS = 20;

  public static final AppShare INSTANCE = new AppShare();

  private AppShare() {}

  /** 一张用 SEND、多张用 SEND_MULTIPLE，并授予读取这些 Uri 的权限。 */
  private Intent buildIntent(List<? extends Uri> uris) {
    Intent i;
    // Requires a non-empty list; share only calls it with 1 to 20 Uris.
    if (uris.size() == 1) {
      i = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris.get(0));
    } else {
      i = new Intent(Intent.ACTION_SEND_MULTIPLE)
          .putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(uris));
    }
    // ClipData lists every Uri, the first through newRawUri and the rest added after drop(1). That
    // lets FLAG_GRANT_READ_URI_PERMISSION cover all of them, not just the EXTRA_STREAM extra.
    ClipData clip = ClipData.newRawUri("", uris.get(0));
    for (Uri uri : (List<Uri>) CollectionsKt.drop(uris, 1)) clip.addItem(new ClipData.Item(uri));
    Intent typed = i.setType("image/*");
    typed.setClipData(clip);
    typed.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    return typed;
  }

  /** 按相对路径去 MediaStore 查这张图，查得到返它的内容 Uri，否则 null。 */
  private Uri findImage(Context context, String path) {
    path.getClass();
    int slashAt = path.lastIndexOf('/');
    // RELATIVE_PATH values end in "/", hence the appended slash. For example,
    // "Pictures/Shots/a.jpg" should query dir "Pictures/Shots/" and name "a.jpg".
    String dir = (slashAt == -1 ? path : path.substring(0, slashAt)).concat("/");
    String name = StringsKt.substringAfterLast(path, '/', path);
    Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    Uri result;
    try {
      // Sorting by DATE_ADDED descending means the newest image wins when several share the same
      // folder and name.
      Cursor cursor =
          context.getContentResolver()
              .query(
                  collection,
                  new String[] {MediaStore.Images.Media._ID},
                  MediaStore.Images.Media.RELATIVE_PATH + "=? AND "
                      + MediaStore.Images.Media.DISPLAY_NAME + "=?",
                  new String[] {dir, name},
                  MediaStore.Images.Media.DATE_ADDED + " DESC");
      if (cursor == null) {
        result = null;
      } else {
        // The cursor is closed on both paths; an exception is rethrown to the outer catch, which
        // logs it.
        try {
          result = cursor.moveToFirst()
              ? Uri.withAppendedPath(collection, String.valueOf(cursor.getLong(0)))
              : null;
        } catch (Throwable e) {
          CloseableKt.closeFinally(cursor, e);
          throw e;
        }
        cursor.close();
      }
    } catch (Throwable failure) {
      FileLog.INSTANCE.error("分享直达：查相册失败 " + path, failure);
      return null;
    }
    // Null both when no row matched and when the query failed; only the failure is logged.
    return result;
  }

  /**
   * 找出 pkg 里能接这个分享 Intent 的入口：component 为空时只有唯一候选才用它，否则按 component
   * 的类名在该包的候选里找。找不到返 null。
   */
  private ComponentName resolveTarget(Context context, String pkg, String component, Intent intent) {
    // A copy with the package set and the component cleared, so every matching activity in pkg is
    // listed and the caller's intent is not changed.
    Intent query = new Intent(intent).setPackage(pkg).setComponent(null);
    List<ResolveInfo> candidates =
        context
            .getPackageManager()
            .queryIntentActivities(query, 0);

    ArrayList<ComponentName> cands = new ArrayList<>(candidates.size());
    for (ResolveInfo resolveInfo : candidates) {
      ActivityInfo activityInfo = resolveInfo.activityInfo;
      cands.add(new ComponentName(activityInfo.packageName, activityInfo.name));
    }

    // With no component, exactly one candidate is required; two share targets in the package give
    // null, which share reports as bad_component.
    if (StringsKt.isBlank(component)) {
      return cands.size() == 1 ? cands.get(0) : null;
    }

    // component must parse as package/class, name pkg itself, and match a candidate's class;
    // otherwise the result is null.
    ComponentName name = ComponentName.unflattenFromString(component);
    ComponentName componentName = null;
    if (name != null) {
      if (Intrinsics.areEqual(name.getPackageName(), pkg)) {
        for (ComponentName candidate : cands) {
          if (Intrinsics.areEqual(candidate.getClassName(), name.getClassName())) {
            componentName = candidate;
            break;
          }
        }
      }
    }
    return componentName;
  }

  /**
   * 路径够不够格——非空、不以 / 开头、不含 ..、至少有一层目录、不以 / 结尾。
   */
  private boolean validPath(String path) {
    // For example, "DCIM/a.jpg" passes, while "a.jpg", "/DCIM/a.jpg", "DCIM/../a.jpg" and "DCIM/"
    // all fail.
    return !StringsKt.isBlank(path)
        && !StringsKt.startsWith(path, "/", false)
        && !StringsKt.split(path, new char[] {'/'}, false, 0).contains("..")
        && StringsKt.contains(path, '/', false)
        && !path.endsWith("/");
  }

  /** 把相册里 items 这几张图分享给 pkg（可指定 component）。 */
  public final JSONObject share(Context context, String pkg, String component, JSONArray items) throws JSONException {
    context.getClass();
    pkg.getClass();
    component.getClass();
    AppLauncher launcher = AppLauncher.INSTANCE;
    if (!launcher.validPackage(pkg)) {
      JSONObject fail = launcher.fail("bad_package");
      fail.getClass();
      return fail;
    }
    // A null items array counts as empty and ends in bad_path.
    int length = items != null ? items.length() : 0;
    List<String> itemList = new ArrayList<>();
    for (int i = 0; i < length; i++) {
      items.getClass();
      // optString yields text for every index, and an empty string is then rejected by validPath.
      itemList.add(items.optString(i));
    }
    // Accepts 1 to MAX_ITEMS (20) paths, so 21 items fail before any path is checked.
    if (itemList.isEmpty() || itemList.size() > MAX_ITEMS) {
      JSONObject fail = AppLauncher.INSTANCE.fail("bad_path");
      fail.getClass();
      return fail;
    }
    // 每条路径先校验
    for (String item : itemList) {
      if (!validPath(item)) {
        JSONObject fail = AppLauncher.INSTANCE.fail("bad_path");
        fail.getClass();
        return fail;
      }
    }
    // 任何一张找不到就整体失败
    ArrayList<Uri> uris = new ArrayList<>();
    for (String item : itemList) {
      Uri uri = findImage(context, item);
      if (uri != null) {
        uris.add(uri);
      } else {
        FileLog.INSTANCE.error("分享直达：相册里找不到 " + item, null);
        JSONObject fail = AppLauncher.INSTANCE.fail("no_media");
        fail.getClass();
        return fail;
      }
    }
    Intent intent = buildIntent(uris);
    ComponentName target = resolveTarget(context, pkg, component, intent);
    if (target == null) {
      boolean installed = true;
      // getPackageInfo throws when pkg is absent, which separates not_installed from an installed
      // app with no usable activity.
      try {
        context.getPackageManager().getPackageInfo(pkg, 0);
      } catch (Throwable e) {
        installed = false;
      }
      JSONObject fail =
          launcher.fail(installed ? "bad_component" : "not_installed");
      fail.getClass();
      return fail;
    }
    intent.setComponent(target);
    // 清掉目标应用已有的任务栈
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
    JSONObject result = AppLauncher.INSTANCE.startVerified(context, intent, pkg,
        "分享 " + uris.size() + " 张图给");
    // count is added only when startVerified reports ok.
    if (result.optBoolean("ok")) {
      result = result.put("count", uris.size());
    }
    return result;
  }
}
