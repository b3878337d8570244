package sistemas.c4.apps.llamadaextorsion.POJO;

/**
 * A menu option: its title, its description and the drawable resource id of its image.
 */
public class Opciones {
    private String titulo;
    private String descripción;
    private int imagen;

    public Opciones(String titulo, String descripción, int imagen) {
        this.titulo = titulo;
        this.descripción = descripción;
        this.imagen = imagen;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getDescripción() {
        return descripción;
    }

    public int getImagen() {
        return imagen;
    }
}
