package ll.formwork.net.http.imageLoading;

/**
 * 图片缓存
 */
public class FileCache {
}
